/*
 * Map camera listener for the home screen. When a move settles, it updates the activity's saved
 * view, then reloads parking for the selected type and reverse-geocodes the centre.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;

// 地图移动监听器
class HomeCameraChangeListener implements AMap.OnCameraChangeListener{
    final HomeActivity activity;

    HomeCameraChangeListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Zooming, for example from 15 to 16, only stores the new zoom; the saved centre and
        // camera position stay unchanged.
        if (activity.zoomLevel != cameraPosition.zoom){      // 地图级别改变
            activity.zoomLevel = cameraPosition.zoom;
        }else {
            activity.latitude = cameraPosition.target.latitude;
            activity.longitude = cameraPosition.target.longitude;
            activity.cameraPosition = cameraPosition;
        }
        activity.loadParkingList(activity.selectedType);
        activity.regeocode(cameraPosition.target);  // 经纬度转换成地址
    }
}
