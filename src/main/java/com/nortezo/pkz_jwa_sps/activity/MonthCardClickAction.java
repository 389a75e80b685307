/*
 * Debounced click handler for MonthCardActivity: repeat taps are filtered, and doClick calls the
 * no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthCardClickAction extends DebouncingOnClickListener {
    final MonthCardActivity_ViewBinding binding;
    final MonthCardActivity activity;

    MonthCardClickAction(MonthCardActivity_ViewBinding binding,MonthCardActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
