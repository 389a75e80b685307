/*
 * Butter Knife click listener that passes each debounced click on to HomeActivity.onViewClicked,
 * handing over the clicked view so the activity can tell its buttons apart by id.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener2 extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding viewBinding;
    final HomeActivity activity;
    HomeClickListener2(HomeActivity_ViewBinding viewBinding, HomeActivity activity) {
        super();
        this.viewBinding = viewBinding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
