package com.nortezo.pkz_jwa_sps.fragment;

import d.j.a.b.n;

class PlateTextListener implements n {
    final PlateFragment fragment;

    PlateTextListener(PlateFragment plate_fragment) {
        fragment = plate_fragment;
    }

    @Override
    public void a(String s, boolean completed) {
        if (completed) {
            fragment.plateNumber = fragment.inputView.getNumber();
            if (fragment.keyboard.c()) {
                fragment.keyboard.a(fragment.getActivity());
            }
        }
    }

    @Override
    public void b(String s, boolean completed) {
        if (completed) {
            fragment.plateNumber = fragment.inputView.getNumber();
            if (fragment.keyboard.c()) {
                fragment.keyboard.a(fragment.getActivity());
            }
        }
    }
}
