/*
 * Wraps a CheckBox as the vehicle keyboard's button proxy for the add-plate screen and hands
 * number-type changes to the library's default handling.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CheckBox;

import com.parkingwang.vehiclekeyboard.KeyboardInputController;

class AddPlateCheckListener extends KeyboardInputController.ButtonProxyImpl {
    final AddPlateNumActivity activity;

    AddPlateCheckListener(AddPlateNumActivity addPlateNumActivity, CheckBox checkBox) {
        super(checkBox);
        this.activity = addPlateNumActivity;
    }

    @Override
    public void onNumberTypeChanged(boolean z) {
        super.onNumberTypeChanged(z);

    }
}
