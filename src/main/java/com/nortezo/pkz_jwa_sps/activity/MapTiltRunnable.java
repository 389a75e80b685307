/*
 * Runnable that sets the BeaconActivity map view's tilt to 200.0 and caps the map's maximum zoom
 * preference at 20.0.
 */
package com.nortezo.pkz_jwa_sps.activity;

class MapTiltRunnable implements Runnable {

    final BeaconActivity activity;

    MapTiltRunnable(BeaconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mapView.setTilt(200.0);
        activity.mapView.getMap().setMaxZoomPreference(20.0);
    }
}
