package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so rapid repeat taps are dropped before reaching onViewClicked.
 */
class RoadsideClickAction extends DebouncingOnClickListener {
    final RoadsideActivity_ViewBinding binding;
    final RoadsideActivity activity;

    RoadsideClickAction(RoadsideActivity_ViewBinding viewBinding, RoadsideActivity roadsideActivity) {
        binding = viewBinding;
        activity = roadsideActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
