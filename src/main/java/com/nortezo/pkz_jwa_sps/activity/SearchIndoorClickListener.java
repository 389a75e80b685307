package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.a.b_2;

/**
 * 点击事件监听
 */
class SearchIndoorClickListener extends b_2 {
    final SearchIndoorParkingActivity_ViewBinding binding;
    final SearchIndoorParkingActivity activity;

    SearchIndoorClickListener(SearchIndoorParkingActivity_ViewBinding binding, SearchIndoorParkingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View v) {
        // Every click bound to this listener calls onViewClicked, which receives no view argument.
        activity.onViewClicked();
    }
}
