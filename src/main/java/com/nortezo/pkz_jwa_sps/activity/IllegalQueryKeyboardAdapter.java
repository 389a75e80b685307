package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.view.OnKeyboardChangedListener;

/**
 * Refreshes the plate number whenever onConfirmKey() fires.
 */
class IllegalQueryKeyboardAdapter extends OnKeyboardChangedListener.Simple {
    final IllegalQueryActivity activity;

    IllegalQueryKeyboardAdapter(IllegalQueryActivity illegalQueryActivity) {
        this.activity = illegalQueryActivity;
    }

    @Override
    public void onConfirmKey() {
        this.activity.plateNumber = this.activity.inputView.getNumber();
        // The plateKeyboard call runs only when isShown() returns true.
        if (this.activity.plateKeyboard.isShown()) {
            this.activity.plateKeyboard.dismiss(this.activity);

        }
    }
}
