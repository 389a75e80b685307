/*
 * Connects a vehicle-keyboard checkbox to the add-car screen: the checkbox goes to
 * KeyboardInputController.ButtonProxyImpl, and onNumberTypeChanged passes every change straight to
 * the superclass.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CheckBox;

import com.parkingwang.vehiclekeyboard.KeyboardInputController;

class AddCarCheckListener extends KeyboardInputController.ButtonProxyImpl {
    final AddCarActivity activity;

    AddCarCheckListener(AddCarActivity activity,CheckBox checkBox) {
        super(checkBox);
        this.activity = activity;
    }

    @Override
    public void onNumberTypeChanged(boolean enabled) {
        super.onNumberTypeChanged(enabled);

    }
}
