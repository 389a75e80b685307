/*
 * Runs on the map view's handler after local map data loads. It stores the data, applies its
 * config, layers and source to the map only when mapDataSource is 0, then calls tryUpdate and
 * tells every MapLoadListener the map has loaded.
 */
package com.zalvania.map.map3d;

import android.util.Log;

import com.zalvania.map.map3d.loader.MapState;

class LocalDataLoadedTask implements Runnable {
    final LocalMapLoadListener owner;
    final MapState mapData;

    LocalDataLoadedTask(LocalMapLoadListener owner, MapState mapData) {
        this.owner = owner;
        this.mapData = mapData;
    }

    @Override
    public void run() {
        Log.d(BRTMapView.TAG, "地图本地数据加载成功！");
        // The data is stored whatever mapDataSource is, so this field always holds the latest
        // local result.
        owner.mapView.localMapData = mapData;
        if (owner.mapView.mapDataSource == 0)
            owner.mapView.loadMapData(
                    mapData.getMapConfig(),
                    mapData.getLayers(),
                    mapData.getSource()
            );    // 加载本地数据
        owner.mapView.tryUpdate();    // 尝试集合更新

        // 通知地图数据已加载
        for (BRTMapView.MapLoadListener callback : owner.mapView.mapLoadListeners) {
            callback.onMapLoaded();    // 已加载地图
        }
    }
}
