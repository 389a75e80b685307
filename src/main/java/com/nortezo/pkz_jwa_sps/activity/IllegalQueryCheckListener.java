/*
 * Wraps a CheckBox as the vehicle keyboard's button proxy for the illegal-query screen and leaves
 * number-type changes to the library's default handling.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CheckBox;

import com.parkingwang.vehiclekeyboard.KeyboardInputController;

class IllegalQueryCheckListener extends KeyboardInputController.ButtonProxyImpl {
    final IllegalQueryActivity activity;

    IllegalQueryCheckListener(IllegalQueryActivity illegalQueryActivity, CheckBox checkBox) {
        super(checkBox);
        this.activity = illegalQueryActivity;
    }

    @Override
    public void onNumberTypeChanged(boolean z) {
        super.onNumberTypeChanged(z);

    }
}
