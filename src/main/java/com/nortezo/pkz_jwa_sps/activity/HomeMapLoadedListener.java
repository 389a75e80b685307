/*
 * Once the map has finished loading, zooms the home activity's map camera to level 16 without
 * moving its centre.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

/**
 * 地图加载完毕事件
 */
class HomeMapLoadedListener implements AMap.OnMapLoadedListener {
    final HomeActivity activity;

    HomeMapLoadedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }
}
