/*
 * Forwards a click on the account screen to AccountActivity.onViewClicked with the clicked view.
 * The ButterKnife debouncing base class ignores further clicks that arrive in quick succession.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountClickListener2 extends DebouncingOnClickListener {
    final AccountActivity_ViewBinding binding;

    final AccountActivity activity;


    AccountClickListener2(AccountActivity_ViewBinding binding, AccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
