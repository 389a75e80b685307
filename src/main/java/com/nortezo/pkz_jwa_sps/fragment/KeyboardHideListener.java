/*
 * Reacts to the plate keyboard's confirm key by saving the typed number into the fragment and
 * closing the keyboard.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import com.parkingwang.vehiclekeyboard.view.OnKeyboardChangedListener;

class KeyboardHideListener extends OnKeyboardChangedListener.Simple {

    final PlateFragment fragment;

    KeyboardHideListener(PlateFragment plate_fragment) {
        super();
        fragment = plate_fragment;
    }

    @Override
    public void onConfirmKey() {
        // The number is read back from the input view, so plateNumber holds what was on screen at
        // confirm time.
        fragment.plateNumber = fragment.inputView.getNumber();
        if (fragment.keyboard.isShown()) {
            fragment.keyboard.dismiss(fragment.getActivity());

        }
    }
}
