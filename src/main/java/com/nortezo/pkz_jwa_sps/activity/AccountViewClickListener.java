/*
 * Hands each debounced click on the account screen's bound views to AccountActivity.onViewClicked,
 * passing the clicked view so the activity can tell which control was tapped.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AccountViewClickListener extends DebouncingOnClickListener {
	final AccountActivity_ViewBinding binding;
	final AccountActivity activity;

	AccountViewClickListener(AccountActivity_ViewBinding accountActivityViewBinding, AccountActivity accountActivity) {
		binding = accountActivityViewBinding;
		activity = accountActivity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
