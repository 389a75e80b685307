/*
 * Routes debounced clicks to MineInfoEditActivity.head with the clicked view, so taps that come
 * faster than the base class allows lead to a single head call.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineInfoHeadClickListener extends DebouncingOnClickListener {
	final MineInfoEditActivity_ViewBinding binding;
	final MineInfoEditActivity activity;
	MineInfoHeadClickListener(MineInfoEditActivity_ViewBinding mineInfoEditActivityViewBinding, MineInfoEditActivity mineInfoEditActivity) {
		binding = mineInfoEditActivityViewBinding;
		activity = mineInfoEditActivity;
	}
	@Override
	public void doClick(View view) {
		activity.head(view);
	}
}
