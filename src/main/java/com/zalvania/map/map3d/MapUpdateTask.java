/*
 * Runnable that calls the view's updateMapView when run, so that the update can be posted to a
 * handler.
 */
package com.zalvania.map.map3d;

class MapUpdateTask implements Runnable {
    final BRTMapView mapView;

    MapUpdateTask(BRTMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void run() {
        mapView.updateMapView();
    }
}
