/*
 * Receives a location fix and writes it into the NavigationRouteActivity's x, y and address
 * fields. It also reloads the activity's startLocation from LocationStore each time.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.storage.LocationStore;

class NavigationRouteLocationListener implements LocationTracker.LocationCallback {
  final NavigationRouteActivity activity;

  NavigationRouteLocationListener(NavigationRouteActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLocated(String text, double x, double y, String locationName) {
    // The fields are overwritten on every callback, so they always hold the most recent fix.
    this.activity.x = x;
    activity.y = y;
    activity.address = locationName;
    activity.startLocation = LocationStore.loadLocation(activity);
  }
}
