package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.view.OnKeyboardChangedListener;

/**
 * Refreshes the plate number whenever onConfirmKey() fires.
 */
class AddPlateKeyboardAdapter extends OnKeyboardChangedListener.Simple {
    final AddPlateNumActivity activity;

    AddPlateKeyboardAdapter(AddPlateNumActivity addPlateNumActivity) {
        this.activity = addPlateNumActivity;
    }

    @Override
    public void onConfirmKey() {
        this.activity.plateNumber = this.activity.inputView.getNumber();
        // The keyboardHelper call runs only when isShown() returns true.
        if (this.activity.keyboardHelper.isShown()) {
            this.activity.keyboardHelper.dismiss(this.activity);

        }
    }
}
