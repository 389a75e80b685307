/*
 * Passes each click that gets through ButterKnife's debouncing to HomeActivity.onViewClicked with
 * the clicked view, so the activity can branch on which view it was.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeDebounceClickListener extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeDebounceClickListener(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
