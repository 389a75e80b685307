package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * Hands every bound click unchanged to the activity's onViewClicked, which decides what the view
 * does.
 */
class HomeBindingClickListener extends b_2 {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeBindingClickListener(HomeActivity_ViewBinding binding, HomeActivity home) {
        super();
        this.binding = binding;
        this.activity = home;
    }

    @Override // butterknife.a.b_2
    public void a(View view) {
        this.activity.onViewClicked(view);
    }
}
