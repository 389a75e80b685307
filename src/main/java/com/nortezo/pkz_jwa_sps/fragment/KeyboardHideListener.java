package com.nortezo.pkz_jwa_sps.fragment;

import com.parkingwang.vehiclekeyboard.view.o;

class KeyboardHideListener extends o.a_2 {

    final PlateFragment fragment;

    KeyboardHideListener(PlateFragment plate_fragment) {
        super();
        fragment = plate_fragment;
    }

    @Override
    public void b() {
        fragment.plateNumber = fragment.inputView.getNumber();
        if (fragment.keyboard.c()) {
            fragment.keyboard.a(fragment.getActivity());
        }
    }
}
