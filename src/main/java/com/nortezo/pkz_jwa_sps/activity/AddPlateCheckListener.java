package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CheckBox;

import d.j.a.b.l;

/**
 * Only defers to the base class, which receives the checkbox.
 */
class AddPlateCheckListener extends l.a_2 {
    final AddPlateNumActivity activity;

    AddPlateCheckListener(AddPlateNumActivity addPlateNumActivity, CheckBox checkBox) {
        super(checkBox);
        this.activity = addPlateNumActivity;
    }

    @Override
    public void a(boolean z) {
        super.a(z);
    }
}
