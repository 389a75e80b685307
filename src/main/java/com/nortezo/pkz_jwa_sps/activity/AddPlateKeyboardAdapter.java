package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.view.o;

/**
 * Refreshes the plate number whenever b() fires.
 */
class AddPlateKeyboardAdapter extends o.a_2 {
    final AddPlateNumActivity activity;

    AddPlateKeyboardAdapter(AddPlateNumActivity addPlateNumActivity) {
        this.activity = addPlateNumActivity;
    }

    @Override
    public void b() {
        this.activity.plateNumber = this.activity.inputView.getNumber();
        // The keyboardHelper call runs only when c() returns true.
        if (this.activity.keyboardHelper.c()) {
            this.activity.keyboardHelper.a(this.activity);
        }
    }
}
