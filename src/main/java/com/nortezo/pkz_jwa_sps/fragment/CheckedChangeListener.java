/*
 * Connects a checkbox to the plate keyboard's input controller as its button proxy, and hands
 * number-type changes straight to that base proxy.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.widget.CheckBox;

class CheckedChangeListener extends com.parkingwang.vehiclekeyboard.KeyboardInputController.ButtonProxyImpl {
    final PlateFragment fragment;

    CheckedChangeListener(PlateFragment plate_fragment, CheckBox checkbox) {
        super(checkbox);
        fragment = plate_fragment;
    }

    @Override
    public void onNumberTypeChanged(boolean checked) {
        super.onNumberTypeChanged(checked);

    }
}
