/*
 * Debounced click handler for the traffic-restriction query screen. Unlike the add-plate
 * listeners, it does not pass the view on, because onViewClicked here takes no argument.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

// 限行查询界面的单击监听器
class LimitRowQueryClickListener extends DebouncingOnClickListener {
    final LimitRowQueryActivity_ViewBinding binding;
    final LimitRowQueryActivity activity;

    LimitRowQueryClickListener(LimitRowQueryActivity_ViewBinding binding, LimitRowQueryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
