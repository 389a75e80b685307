/*
 * Debounced ButterKnife click handler that forwards the clicked view to
 * TemporaryActivity.onViewClicked; the stored binding is never read here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemporaryBackClick extends DebouncingOnClickListener {
    final TemporaryActivity_ViewBinding binding;
    final TemporaryActivity activity;

    TemporaryBackClick(TemporaryActivity_ViewBinding binding, TemporaryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
