/*
 * Hands each debounced click on the home screen's bound views to HomeActivity.onViewClicked with
 * the clicked view, which lets one method serve several controls.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener extends DebouncingOnClickListener {
	final HomeActivity_ViewBinding binding;
	final HomeActivity activity;

	HomeViewClickListener(HomeActivity_ViewBinding homeActivityViewBinding, HomeActivity homeActivity) {
		binding = homeActivityViewBinding;
		activity = homeActivity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
