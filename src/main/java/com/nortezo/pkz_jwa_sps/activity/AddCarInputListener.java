package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.OnInputChangedListener;

class AddCarInputListener implements OnInputChangedListener {
    final AddCarActivity activity;

    AddCarInputListener(AddCarActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the flag is true: copies the entered plate into carPlate, then calls the
     * keyboard's dismiss() if isShown() returns true.

     */
    @Override // OnInputChangedListener
    public void onChanged(String str, boolean z) {
        if (z) {
            this.activity.carPlate = this.activity.inputView.getNumber();
            if (this.activity.plateKeyboard.isShown()) {
                this.activity.plateKeyboard.dismiss(this.activity);
            }
        }
    }

    /**
     * Does exactly the same as the other callback, so a change to one must be made to both.
     */
    @Override // OnInputChangedListener
    public void onCompleted(String str, boolean z) {
        if (z) {
            this.activity.carPlate = this.activity.inputView.getNumber();
            if (this.activity.plateKeyboard.isShown()) {
                this.activity.plateKeyboard.dismiss(this.activity);
            }
        }
    }

}
