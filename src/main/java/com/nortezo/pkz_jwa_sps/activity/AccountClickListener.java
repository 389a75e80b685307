/*
 * Hands each debounced click from views wired by AccountActivity_ViewBinding to
 * AccountActivity.onViewClicked, along with the clicked view itself.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountClickListener extends DebouncingOnClickListener {
    final AccountActivity_ViewBinding binding;
    final AccountActivity activity;


    AccountClickListener(AccountActivity_ViewBinding binding,
                         AccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops repeat clicks that arrive in quick succession before
        // this runs.
        this.activity.onViewClicked(view);
    }
}
