package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.OnInputChangedListener;

/**
 * Keyboard callbacks for the violation query. Both callbacks act only when the flag is true.
 */
class IllegalQueryKeyboardListener implements OnInputChangedListener {
    final IllegalQueryActivity activity;

    IllegalQueryKeyboardListener(IllegalQueryActivity illegalQueryActivity) {
        this.activity = illegalQueryActivity;
    }

    @Override
    public void onChanged(String str, boolean z) {
        if (z) {
            // The plate number is re-read from the input view on every such call. The plateKeyboard
            // follow-up runs only when isShown() returns true.
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.plateKeyboard.isShown()) {
                this.activity.plateKeyboard.dismiss(this.activity);
            }
        }
    }

    @Override
    public void onCompleted(String str, boolean z) {
        if (z) {
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.plateKeyboard.isShown()) {
                this.activity.plateKeyboard.dismiss(this.activity);

            }
        }
    }
}
