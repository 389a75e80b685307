/*
 * Click binding for HomeActivity. Butter Knife's debouncing base class drops rapid repeat taps,
 * and each accepted tap goes to onViewClicked.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeBindingClickThree extends DebouncingOnClickListener {
    final HomeActivity_ViewBinding binding;
    final HomeActivity activity;

    HomeBindingClickThree(HomeActivity_ViewBinding binding,
                          HomeActivity activity)
    {
        this.binding = binding;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        // HomeActivity tells the views apart itself, from the view it receives here.
        activity.onViewClicked(view);
    }
}
