/*
 * Second debounced click handler for the add-plate-number screen, routing to the same activity
 * method as the first.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 添加车牌号界面的二点击监听器
class AddPlateNumSecondClickListener extends DebouncingOnClickListener {
    final AddPlateNumActivity_ViewBinding binding;
    final AddPlateNumActivity activity;

    AddPlateNumSecondClickListener(AddPlateNumActivity_ViewBinding binding, AddPlateNumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets onViewClicked branch on which of the bound views was tapped.
        activity.onViewClicked(view);
    }
}
