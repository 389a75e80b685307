/*
 * Forwards debounced clicks on the bound view to DeductionQueryActivity.onViewClicked, which takes
 * no argument, so the clicked view is not passed on to the query screen.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeductionQueryClickListener extends DebouncingOnClickListener {
  final DeductionQueryActivity_ViewBinding binding;
  final DeductionQueryActivity activity;

  DeductionQueryClickListener(
      final DeductionQueryActivity_ViewBinding binding,
      final DeductionQueryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
