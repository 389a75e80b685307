/*
 * Reacts to the vehicle keyboard's confirm key by copying the plate number from the activity's
 * input view into its carPlate field, then hides the plate keyboard if it is still on screen.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.view.OnKeyboardChangedListener;

class AddCarKeyboardListener extends OnKeyboardChangedListener.Simple {

    final AddCarActivity activity;

    AddCarKeyboardListener(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmKey() {
        activity.carPlate = activity.inputView.getNumber();
        if (activity.plateKeyboard.isShown()) {
            activity.plateKeyboard.dismiss(activity);

        }
    }
}
