/*
 * Forwards a debounced click on a bound view to HomeActivity.onViewClicked, passing the clicked
 * view so the activity can tell which control fired.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeBindingClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeBindingClickListener(HomeActivity_ViewBinding binding, HomeActivity home) {
        super();
        this.binding = binding;
        this.activity = home;
    }

    @Override // butterknife.a.b_2
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
