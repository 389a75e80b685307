/*
 * Reacts to input events from the vehicle plate keyboard on the add-plate screen. When the
 * library's boolean flag is true, both callbacks copy the input view's current number into the
 * activity's plateNumber and then dismiss the keyboard if it is showing. When the flag is false,
 * nothing happens.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.OnInputChangedListener;

class AddPlateKeyboardListener implements OnInputChangedListener {
    final AddPlateNumActivity activity;


    AddPlateKeyboardListener(AddPlateNumActivity addPlateNumActivity) {
        this.activity = addPlateNumActivity;
    }

    @Override
    public void onChanged(String str, boolean z) {
        if (z) {
            // The plate number is refreshed from the input view. The keyboardHelper call runs only
            // when isShown() returns true.
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.keyboardHelper.isShown()) {
                this.activity.keyboardHelper.dismiss(this.activity);
            }
        }
    }

    @Override
    public void onCompleted(String str, boolean z) {
        // Same steps as onChanged, so a completed input with the flag false leaves plateNumber
        // untouched.
        if (z) {
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.keyboardHelper.isShown()) {
                this.activity.keyboardHelper.dismiss(this.activity);

            }
        }
    }
}
