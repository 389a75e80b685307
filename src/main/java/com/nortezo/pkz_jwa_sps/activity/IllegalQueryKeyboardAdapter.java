package com.nortezo.pkz_jwa_sps.activity;

import com.parkingwang.vehiclekeyboard.view.o;

/**
 * Refreshes the plate number whenever b() fires.
 */
class IllegalQueryKeyboardAdapter extends o.a_2 {
    final IllegalQueryActivity activity;

    IllegalQueryKeyboardAdapter(IllegalQueryActivity illegalQueryActivity) {
        this.activity = illegalQueryActivity;
    }

    @Override
    public void b() {
        this.activity.plateNumber = this.activity.inputView.getNumber();
        // The queryHelper call runs only when c() returns true.
        if (this.activity.queryHelper.c()) {
            this.activity.queryHelper.a(this.activity);
        }
    }
}
