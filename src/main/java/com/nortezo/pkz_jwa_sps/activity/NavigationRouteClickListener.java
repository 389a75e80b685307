/*
 * Sends every click from a NavigationRouteActivity view to its onViewClicked with that same View.
 * DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NavigationRouteClickListener extends DebouncingOnClickListener {
  final NavigationRouteActivity_ViewBinding binding;

  final NavigationRouteActivity activity;

  NavigationRouteClickListener(NavigationRouteActivity_ViewBinding binding,
      NavigationRouteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
