package com.nortezo.pkz_jwa_sps.activity;

import d.j.a.b.n;

/**
 * Keyboard callbacks for the violation query. Both callbacks act only when the flag is true.
 */
class IllegalQueryKeyboardListener implements n {
    final IllegalQueryActivity activity;

    IllegalQueryKeyboardListener(IllegalQueryActivity illegalQueryActivity) {
        this.activity = illegalQueryActivity;
    }

    @Override
    public void a(String str, boolean z) {
        if (z) {
            // The plate number is re-read from the input view on every such call. The queryHelper
            // follow-up runs only when c() returns true.
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.queryHelper.c()) {
                this.activity.queryHelper.a(this.activity);
            }
        }
    }

    @Override
    public void b(String str, boolean z) {
        if (z) {
            this.activity.plateNumber = this.activity.inputView.getNumber();
            if (this.activity.queryHelper.c()) {
                this.activity.queryHelper.a(this.activity);
            }
        }
    }
}
