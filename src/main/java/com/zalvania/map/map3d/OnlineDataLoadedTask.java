/*
 * Stores the online tile result on the view and applies its config, layers and source only when
 * mapDataSource is 1, then calls tryUpdate. Unlike the local path, it notifies no MapLoadListener.
 */
package com.zalvania.map.map3d;

import android.util.Log;

import com.zalvania.map.map3d.loader.TileResult;

class OnlineDataLoadedTask implements Runnable {
    final OnlineMapLoadListener owner;
    final TileResult mapData;

    OnlineDataLoadedTask(OnlineMapLoadListener owner, TileResult mapData) {
        this.owner = owner;
        this.mapData = mapData;
    }

    @Override
    public void run() {
        Log.d(BRTMapView.TAG, "地图在线数据加载成功！");
        owner.mapView.onlineMapData = mapData;
        if (owner.mapView.mapDataSource == 1)
            owner.mapView.loadMapData(
                    mapData.getConfig(),
                    mapData.getLayers(),
                    mapData.getSource()
            );    // 加载在线数据
        owner.mapView.tryUpdate();    // 尝试集合更新
    }
}
