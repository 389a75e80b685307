package com.nortezo.pkz_jwa_sps.activity;

import android.util.Log;

import com.zalvania.map.map3d.util.b_2;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.e_2;
import com.mapbox.mapboxsdk.annotations.f_2;
import com.mapbox.mapboxsdk.annotations.l;
import com.mapbox.mapboxsdk.maps.D;

import d.f.a.a.g_2;
import d.f.a.a.h_2;
import d.f.d.c_2;

import java.util.List;

/**
 * Callbacks from the beacon locator. Only the location, ranged-beacon and heading callbacks change
 * the map; the rest only log.
 */
class BeaconListener implements g_2.a_2 {
    final BeaconActivity activity;

    BeaconListener(BeaconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(g_2 deviceLocator, List<d.f.a.a.b_2> beacons) {
        System.out.println("didRangedBeacons");
        Log.d("clx","----------------0");
    }

    @Override
    public void a(g_2 deviceLocator, List<h_2> beacons) {
        System.out.println("didRangedLocationBeacons");
        Log.d("clx","----------------1");
        activity.mapView.getMap().a();
        f_2 iconFactory = f_2.a(activity);
        //将标点和自定义气泡动态添加到地图内
        for (int i = 0; i < beacons.size(); i++) {
            h_2 beacon = beacons.get(i);
            // The label joins beacon.b() and beacon.c() with "_" and appends the list index, so
            // the third beacon ends in "(2)".
            e_2 icon = iconFactory.a(activity.createTextBitmap(beacon.b() + "_" + beacon.c() + "(" + i + ")", activity));
            D map = activity.mapView.getMap();
            com.mapbox.mapboxsdk.annotations.c_2<Marker, l> markerOptions = new l();
            markerOptions.a(b_2.a(beacon.e().c(), beacon.e().d()));
            l temp = (l) markerOptions;
            temp.a(icon);
            map.a(temp);
        }
    }


    @Override
    public void a(g_2 deviceLocator, c_2 locationData) {
        System.out.println("didUpdateLocation");
        Log.d("clx","----------------2");
        // The map update is posted with runOnUiThread rather than applied in this callback.
        activity.runOnUiThread(new LocationUpdateTask(this,locationData));

    }

    @Override
    public void b(g_2 deviceLocator, c_2 locationData) {
        // Immediate location updates are only logged and never move the map.
        System.out.println("didUpdateImmediateLocation");

    }

    @Override
    public void a(g_2 deviceLocator, double bearing) {
        System.out.println("didUpdateDeviceHeading");
        activity.mapView.a(bearing);
    }

    @Override
    public void a(g_2 deviceLocator, Error error) {
        System.out.println("didFailUpdateLocation");
    }
}
