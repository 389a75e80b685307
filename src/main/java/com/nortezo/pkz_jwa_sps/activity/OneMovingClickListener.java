/*
 * Forwards debounced clicks from a view bound by OneMovingActivity_ViewBinding to
 * OneMovingActivity.onViewClicked, along with the clicked view so the handler can tell controls
 * apart.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OneMovingClickListener extends DebouncingOnClickListener {
  final OneMovingActivity_ViewBinding binding;
  final OneMovingActivity activity;

  OneMovingClickListener(
      final OneMovingActivity_ViewBinding binding,
      final OneMovingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
