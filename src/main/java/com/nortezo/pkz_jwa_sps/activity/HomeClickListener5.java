/*
 * Debounced click handler for HomeActivity's bound views: DebouncingOnClickListener filters rapid
 * repeat clicks, and doClick passes the clicked view on to onViewClicked.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener5 extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeClickListener5(HomeActivity_ViewBinding binding,HomeActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
