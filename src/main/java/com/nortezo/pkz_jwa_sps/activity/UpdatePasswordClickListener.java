/*
 * Ties a debounced click from AccountActivity's binding to the activity. DebouncingOnClickListener
 * calls doClick only for the clicks it does not filter out as repeats.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on the change-password row to AccountActivity.onViewClicked.
 */
class UpdatePasswordClickListener extends DebouncingOnClickListener {
    final AccountActivity_ViewBinding binding;
    final AccountActivity activity;

    UpdatePasswordClickListener(AccountActivity_ViewBinding binding, AccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so that onViewClicked can tell which row was tapped.
        activity.onViewClicked(view);
    }
}
