/*
 * Holds a route result until run is called, then gives it to the map view of the activity reached
 * through the BeaconMapListener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.zalvania.map.map3d.route.RouteChain;

class RouteResultRunnable implements Runnable {
	final BeaconMapListener outer;
	final RouteChain routeResult;
	RouteResultRunnable(BeaconMapListener beaconMapListener, RouteChain result) {
		outer = beaconMapListener;
		routeResult = result;
	}
	@Override
	public void run() {
		outer.activity.mapView.setRouteResult(routeResult);
	}
}
