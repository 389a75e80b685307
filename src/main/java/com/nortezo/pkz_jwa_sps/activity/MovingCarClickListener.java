/*
 * Debounced click handler for MovingCarActivity: repeat taps are filtered, and doClick calls the
 * no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MovingCarClickListener extends DebouncingOnClickListener {
    final MovingCarActivity_ViewBinding binding;
    final MovingCarActivity activity;

    MovingCarClickListener(MovingCarActivity_ViewBinding binding,MovingCarActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
