/*
 * Receives route-planning results and moves their handling onto the activity's UI thread. A found
 * route is wrapped with this listener in a RouteResultRunnable, while a failure posts a
 * NoOpRunnable, which does nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.zalvania.map.map3d.route.RoutePlanner;
import com.zalvania.map.map3d.route.RouteChain;

class BeaconMapListener implements RoutePlanner.RouteListener{
        final BeaconActivity activity;
        BeaconMapListener(BeaconActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRouteFound(RoutePlanner routePlanner, RouteChain chain) {
            activity.runOnUiThread(new RouteResultRunnable(this,chain));
        }

        @Override
        public void onRouteFailed(RoutePlanner routePlanner, RoutePlanner.RouteException status) {
            activity.runOnUiThread(new NoOpRunnable(this));
        }
    }
