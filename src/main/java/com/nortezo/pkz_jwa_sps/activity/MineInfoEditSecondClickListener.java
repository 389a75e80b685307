package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Hands every bound click unchanged to the activity's onViewClicked, which decides what to do with
 * the view.
 */
class MineInfoEditSecondClickListener extends b_2 {
    final MineInfoEditActivity_ViewBinding binding;
    final MineInfoEditActivity activity;

    MineInfoEditSecondClickListener(MineInfoEditActivity_ViewBinding binding, MineInfoEditActivity mine) {
        super();
        this.binding = binding;
        this.activity = mine;
    }

    @Override // butterknife.a.b_2
    public void a(View view) {
        this.activity.onViewClicked(view);
    }
}
