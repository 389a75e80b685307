/*
 * Forwards tile loader callbacks to the view's handler: errors become OnlineDataErrorTask and
 * results become OnlineDataLoadedTask. The tile coordinates given to onError are not passed on.
 */
package com.zalvania.map.map3d;

import com.zalvania.map.map3d.loader.MapTileLoader;
import com.zalvania.map.map3d.loader.TileResult;

class OnlineMapLoadListener implements MapTileLoader.Callback {
    final BRTMapView mapView;

    OnlineMapLoadListener(BRTMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onError(MapTileLoader loader, int tileX, int tileY, Exception error) {
        mapView.handler.post(new OnlineDataErrorTask(this, error));
    }

    @Override
    public void onLoaded(MapTileLoader loader, TileResult data) {
        mapView.handler.post(new OnlineDataLoadedTask(this, data));
    }
}
