/*
 * Forwards clicks that pass ButterKnife's debouncing to BerthFragment.onViewClicked, whichever
 * view was clicked.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BerthClickListener extends DebouncingOnClickListener {

    final BerthFragment_ViewBinding binding;
    final BerthFragment fragment;

    BerthClickListener(BerthFragment_ViewBinding binding, BerthFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }

}
