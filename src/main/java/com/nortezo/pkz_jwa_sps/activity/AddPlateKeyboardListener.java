package com.nortezo.pkz_jwa_sps.activity;

import d.j.a.b.n;

/**
 * Keyboard callbacks for adding a plate. Nothing happens unless the flag is true.
 */
class AddPlateKeyboardListener implements n {
    final AddPlateNumActivity activity;


    AddPlateKeyboardListener(AddPlateNumActivity addPlateNumActivity) {
        this.activity = addPlateNumActivity;
    }

    @Override
    public void a(String str, boolean z) {
        if (z) {
            // The plate number is refreshed from the input view. The keyboardHelper call runs only
            // when c() returns true.
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.keyboardHelper.c()) {
                this.activity.keyboardHelper.a(this.activity);
            }
        }
    }

    @Override
    public void b(String str, boolean z) {
        if (z) {
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.keyboardHelper.c()) {
                this.activity.keyboardHelper.a(this.activity);
            }
        }
    }
}
