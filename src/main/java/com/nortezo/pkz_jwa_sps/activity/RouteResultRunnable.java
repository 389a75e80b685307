package com.nortezo.pkz_jwa_sps.activity;

import com.zalvania.map.map3d.route.h_2;

/**
 * Hands the stored route result to the activity's map view when run.
 */
class RouteResultRunnable implements Runnable {
	final BeaconMapListener outer;
	final h_2 routeResult;
	RouteResultRunnable(BeaconMapListener beaconMapListener, h_2 result) {
		outer = beaconMapListener;
		routeResult = result;
	}
	@Override
	public void run() {
		outer.activity.mapView.setRouteResult(routeResult);
	}
}
