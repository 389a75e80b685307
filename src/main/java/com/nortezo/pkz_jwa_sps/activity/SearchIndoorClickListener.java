/*
 * Sends a click on the indoor-parking search screen to the activity's onViewClicked. ButterKnife's
 * DebouncingOnClickListener ignores further clicks until the current one has been handled.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件监听
 */
class SearchIndoorClickListener extends DebouncingOnClickListener {
    final SearchIndoorParkingActivity_ViewBinding binding;
    final SearchIndoorParkingActivity activity;

    SearchIndoorClickListener(SearchIndoorParkingActivity_ViewBinding binding, SearchIndoorParkingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked();
    }
}
