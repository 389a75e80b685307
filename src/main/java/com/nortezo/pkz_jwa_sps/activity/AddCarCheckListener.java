package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CheckBox;

import d.j.a.b.l;

/**
 * Passes every check-state change straight to the superclass handler.
 */
class AddCarCheckListener extends l.a_2 {
    final AddCarActivity activity;

    AddCarCheckListener(AddCarActivity activity,CheckBox checkBox) {
        super(checkBox);
        this.activity = activity;
    }

    @Override
    public void a(boolean enabled) {
        super.a(enabled);
    }
}
