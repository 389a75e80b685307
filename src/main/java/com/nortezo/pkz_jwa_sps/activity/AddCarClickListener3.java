/*
 * Forwards debounced clicks on a bound view to AddCarActivity.onViewClicked, passing the clicked
 * view so the activity can tell which control fired.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCarClickListener3 extends DebouncingOnClickListener {
  final AddCarActivity_ViewBinding binding;
  final AddCarActivity activity;

  AddCarClickListener3(
      final AddCarActivity_ViewBinding binding,
      final AddCarActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
