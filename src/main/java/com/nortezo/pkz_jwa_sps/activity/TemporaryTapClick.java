/*
 * Debounced ButterKnife click handler that hands the tapped view to
 * TemporaryActivity.onViewClicked; the binding field is stored and never read here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemporaryTapClick extends DebouncingOnClickListener {
    final TemporaryActivity_ViewBinding binding;
    final TemporaryActivity activity;

    TemporaryTapClick(TemporaryActivity_ViewBinding binding, TemporaryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
