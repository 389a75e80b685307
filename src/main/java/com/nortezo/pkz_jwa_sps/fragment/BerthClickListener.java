package com.nortezo.pkz_jwa_sps.fragment;

import android.view.View;

import butterknife.a.b_2;

/**
 * Routes the sure button's click to BerthFragment.onViewClicked. The clicked view itself is not
 * used.
 */
class BerthClickListener extends b_2 {

    final BerthFragment_ViewBinding binding;
    final BerthFragment fragment;

    BerthClickListener(BerthFragment_ViewBinding binding, BerthFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.onViewClicked();
    }

}
