/*
 * Forwards a click on the home screen to HomeActivity.onViewClicked with the clicked view. The
 * ButterKnife debouncing base class ignores further clicks that arrive in quick succession.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener4 extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;

    final HomeActivity activity;

    HomeClickListener4(HomeActivity_ViewBinding binding, HomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
