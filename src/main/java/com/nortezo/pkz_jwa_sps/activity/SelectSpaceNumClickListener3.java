/*
 * Relays each debounced click from a view wired by SelectSpaceNumActivity_ViewBinding to
 * SelectSpaceNumActivity.onViewClicked, passing along the clicked view.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectSpaceNumClickListener3 extends DebouncingOnClickListener {
  final SelectSpaceNumActivity_ViewBinding binding;

  final SelectSpaceNumActivity activity;

  SelectSpaceNumClickListener3(SelectSpaceNumActivity_ViewBinding binding,
      SelectSpaceNumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat taps are dropped by the debouncing base class before this runs.
    activity.onViewClicked(view);
  }
}
