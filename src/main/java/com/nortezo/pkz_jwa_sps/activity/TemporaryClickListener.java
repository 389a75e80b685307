/*
 * Sends every click from a TemporaryActivity view to its onViewClicked with that same View.
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemporaryClickListener extends DebouncingOnClickListener {
  final TemporaryActivity_ViewBinding binding;

  final TemporaryActivity activity;

  TemporaryClickListener(TemporaryActivity_ViewBinding binding, TemporaryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
