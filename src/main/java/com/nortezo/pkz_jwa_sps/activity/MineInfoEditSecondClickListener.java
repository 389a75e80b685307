/*
 * Second click forwarder for the MineInfoEdit screen: doClick receives the clicked view from the
 * debouncing base and calls MineInfoEditActivity.onViewClicked with it, leaving all branching to
 * the activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineInfoEditSecondClickListener extends DebouncingOnClickListener {
    final MineInfoEditActivity_ViewBinding binding;
    final MineInfoEditActivity activity;

    MineInfoEditSecondClickListener(MineInfoEditActivity_ViewBinding binding, MineInfoEditActivity mine) {
        super();
        this.binding = binding;
        this.activity = mine;
    }

    @Override // butterknife.a.b_2
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
