/*
 * Debounced click handler that forwards each click the ButterKnife base class lets through to
 * HomeActivity.onViewClicked, passing the clicked view unchanged so one activity method can tell
 * the views apart.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener2 extends DebouncingOnClickListener {

    final HomeActivity_ViewBinding viewBinding;
    final HomeActivity activity;

    HomeViewClickListener2(HomeActivity_ViewBinding homeActivity_ViewBinding, HomeActivity homeActivity) {
        this.viewBinding = homeActivity_ViewBinding;
        this.activity = homeActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
