/*
 * Watches the plate input. Once the input reports that it is completed, the typed number is copied
 * into the fragment and the keyboard is closed if it is showing. Both callbacks apply the same
 * rule, so either one finishing the plate is enough.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import com.parkingwang.vehiclekeyboard.OnInputChangedListener;

class PlateTextListener implements OnInputChangedListener {
    final PlateFragment fragment;

    PlateTextListener(PlateFragment plate_fragment) {
        fragment = plate_fragment;
    }

    @Override
    public void onChanged(String s, boolean completed) {
        // Partial input does nothing, so plateNumber keeps its previous value until the plate is
        // complete.
        if (completed) {
            fragment.plateNumber = fragment.inputView.getNumber();
            if (fragment.keyboard.isShown()) {
                fragment.keyboard.dismiss(fragment.getActivity());
            }
        }
    }

    @Override
    public void onCompleted(String s, boolean completed) {
        if (completed) {
            fragment.plateNumber = fragment.inputView.getNumber();
            if (fragment.keyboard.isShown()) {
                fragment.keyboard.dismiss(fragment.getActivity());

            }
        }
    }
}
