/*
 * Receives local loader results and posts a LocalDataLoadedTask to the map view's handler, so the
 * view's fields are changed from the handler's thread.
 */
package com.zalvania.map.map3d;

import com.zalvania.map.map3d.loader.MapDataLoader;
import com.zalvania.map.map3d.loader.MapState;

class LocalMapLoadListener implements MapDataLoader.LoadListener {
    final BRTMapView mapView;

    LocalMapLoadListener(BRTMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onLoaded(MapDataLoader loader, MapState data) {
        mapView.handler.post(new LocalDataLoadedTask(this, data));
    }
}
