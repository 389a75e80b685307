/*
 * When Mapbox reports the map is ready, logs it and posts a MapReadyTask to the view's handler, so
 * the map field is assigned and tryUpdate runs from that thread.
 */
package com.zalvania.map.map3d;

import android.util.Log;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;

class MapInitListener implements OnMapReadyCallback {
    final BRTMapView mapView;

    MapInitListener(BRTMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        Log.d(BRTMapView.TAG, "地图初始化成功！");
        mapView.handler.post(new MapReadyTask(this, mapboxMap));
    }
}
