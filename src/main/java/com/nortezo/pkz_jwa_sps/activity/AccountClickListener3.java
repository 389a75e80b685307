/*
 * Relays each debounced click to AccountActivity.onViewClicked, passing the clicked view;
 * ButterKnife's base class drops rapid repeat clicks before doClick runs.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountClickListener3 extends DebouncingOnClickListener {
    final AccountActivity_ViewBinding binding;
    final AccountActivity activity;

    AccountClickListener3(AccountActivity_ViewBinding binding, AccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
