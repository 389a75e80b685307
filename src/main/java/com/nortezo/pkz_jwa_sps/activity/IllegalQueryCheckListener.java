package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CheckBox;

import d.j.a.b.l;

/**
 * Only defers to the base class. The checkbox is handed to it at construction.
 */
class IllegalQueryCheckListener extends l.a_2 {
    final IllegalQueryActivity activity;

    IllegalQueryCheckListener(IllegalQueryActivity illegalQueryActivity, CheckBox checkBox) {
        super(checkBox);
        this.activity = illegalQueryActivity;
    }

    @Override
    public void a(boolean z) {
        super.a(z);
    }
}
