/*
 * Sends every click from a BeaconActivity view to its onViewClicked with the same View.
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BeaconClickListener2 extends DebouncingOnClickListener {
  final BeaconActivity_ViewBinding binding;

  final BeaconActivity activity;

  BeaconClickListener2(BeaconActivity_ViewBinding binding, BeaconActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
