/*
 * Butter Knife click listener that passes each debounced click on to
 * SelectSpaceNumActivity.onViewClicked, handing over the clicked view so the activity can switch
 * on its id.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectSpaceNumClickListener2 extends DebouncingOnClickListener {
    final SelectSpaceNumActivity_ViewBinding viewBinding;
    final SelectSpaceNumActivity activity;
    SelectSpaceNumClickListener2(SelectSpaceNumActivity_ViewBinding viewBinding, SelectSpaceNumActivity activity) {
        super();
        this.viewBinding = viewBinding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // The binding it holds is not used; only the activity is called.
        activity.onViewClicked(view);
    }
}
