/*
 * Debounced click handler for the add-plate-number screen; each accepted click is handed to the
 * activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 添加车牌号界面的一点击监听器
class AddPlateNumFirstClickListener extends DebouncingOnClickListener {
    final AddPlateNumActivity_ViewBinding binding;
    final AddPlateNumActivity activity;

    AddPlateNumFirstClickListener(AddPlateNumActivity_ViewBinding binding, AddPlateNumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so onViewClicked can tell which bound view fired.
        activity.onViewClicked(view);
    }
}
