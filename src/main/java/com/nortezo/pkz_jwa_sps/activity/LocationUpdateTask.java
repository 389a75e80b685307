/*
 * Applies one c_2 value to BeaconActivity's map on the UI thread. It converts c() and d() to a
 * LatLng, builds a BrtPoint with b() and that position, shows the point on the map and stores it
 * as the route start. It also switches the map's floor when b() differs from the current floor.
 * BeaconListener creates one task per update and posts it with runOnUiThread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.mapbox.mapboxsdk.geometry.LatLng;

import d.f.d.c_2;

class LocationUpdateTask implements Runnable {
    final BeaconListener beaconListener;
    final c_2 locationData;

    LocationUpdateTask(BeaconListener beaconListener,c_2 locationData) {
        this.beaconListener = beaconListener;
        this.locationData = locationData;
    }

    @Override
    public void run() {
        LatLng sydney = CoordinateUtils.toLatLng(locationData.c(), locationData.d());

        BrtPoint centerLocation = new BrtPoint(locationData.b(), sydney.getLatitude(), sydney.getLongitude());
        beaconListener.activity.mapView.setLocation(centerLocation);
        // The same point object is kept in routeStartPoint, so the activity always holds the most
        // recently applied value.
        beaconListener.activity.routeStartPoint = centerLocation;
        //地图的楼层和位置信息收到的楼层不一致的时候，需要对地图楼层进行切换
        if (beaconListener.activity.mapView.getCurrentFloor().getFloor() != locationData.b()) {
            beaconListener.activity.mapView.setFloor(locationData.b());
        }
        // Repeats the conversion done at the start of run; this result is only printed.
        LatLng centerLatLng = CoordinateUtils.toLatLng(locationData.c(), locationData.d());
        System.out.println(locationData);
        System.out.println(centerLatLng);
    }
}
