/*
 * Stores the ready MapboxMap on the view, then calls tryUpdate, the same step that runs after
 * local or online data loads.
 */
package com.zalvania.map.map3d;

import com.mapbox.mapboxsdk.maps.MapboxMap;

class MapReadyTask implements Runnable {
    final MapInitListener owner;
    final MapboxMap map;

    MapReadyTask(MapInitListener owner, MapboxMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void run() {
        owner.mapView.map = map;
        owner.mapView.tryUpdate();    // 尝试集合更新
    }
}
