/*
 * Hands debounced clicks from its bound view on to TemporaryActivity.onViewClicked; the clicked
 * view goes along so one method can serve several controls.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemporaryViewClickListener extends DebouncingOnClickListener {
  final TemporaryActivity_ViewBinding binding;
  final TemporaryActivity activity;

  TemporaryViewClickListener(
      final TemporaryActivity_ViewBinding binding,
      final TemporaryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
