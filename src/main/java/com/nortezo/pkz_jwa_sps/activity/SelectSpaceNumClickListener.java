/*
 * Sends each debounced click on a bound SelectSpaceNumActivity view to its onViewClicked, which
 * gets the clicked view so it can tell the sources apart.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectSpaceNumClickListener extends DebouncingOnClickListener {
    final SelectSpaceNumActivity_ViewBinding binding;
    final SelectSpaceNumActivity activity;

    SelectSpaceNumClickListener(SelectSpaceNumActivity_ViewBinding binding, SelectSpaceNumActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
