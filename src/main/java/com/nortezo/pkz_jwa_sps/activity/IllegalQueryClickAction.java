/*
 * Routes a debounced click from the illegal-query screen's view binding to the activity's
 * onViewClicked, without passing on which view was clicked; the debouncing base drops repeat
 * clicks that arrive before it re-enables.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IllegalQueryClickAction extends DebouncingOnClickListener {
    final IllegalQueryActivity_ViewBinding binding;
    final IllegalQueryActivity activity;

    IllegalQueryClickAction(IllegalQueryActivity_ViewBinding viewBinding, IllegalQueryActivity illegalQueryActivity) {
        binding = viewBinding;
        activity = illegalQueryActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
