/*
 * Passes each debounced click from its bound view on to NavigationRouteActivity.onViewClicked,
 * handing over the clicked view so the activity can tell which control it came from.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigationRouteViewClickListener extends DebouncingOnClickListener {
  final NavigationRouteActivity_ViewBinding binding;
  final NavigationRouteActivity activity;

  NavigationRouteViewClickListener(
      final NavigationRouteActivity_ViewBinding binding,
      final NavigationRouteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
