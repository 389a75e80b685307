/*
 * Receives the six g_2.a_2 callbacks for BeaconActivity and prints a tag for each one to standard
 * output. Three of them also change the map. The h_2 list callback redraws one labelled marker per
 * entry. The c_2 callback hands the data to LocationUpdateTask on the UI thread. The double
 * callback sets the map heading.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.util.Log;

import com.zalvania.map.map3d.util.CoordinateUtils;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import d.f.a.a.g_2;
import d.f.a.a.h_2;
import d.f.d.c_2;

import java.util.List;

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
        // Clears the map's existing annotations first, so each call of this callback replaces the
        // previous markers rather than adding to them.
        activity.mapView.getMap().clear();
        IconFactory iconFactory = IconFactory.getInstance(activity);
        //将标点和自定义气泡动态添加到地图内
        for (int i = 0; i < beacons.size(); i++) {
            h_2 beacon = beacons.get(i);
            // The label joins beacon.b() and beacon.c() with an underscore and then adds the list
            // index in parentheses, so values x and y at index 2 give "x_y(2)". The activity then
            // renders this text to the bitmap used as the icon.
            Icon icon = iconFactory.fromBitmap(activity.createTextBitmap(beacon.b() + "_" + beacon.c() + "(" + i + ")", activity));
            MapboxMap map = activity.mapView.getMap();
            com.mapbox.mapboxsdk.annotations.BaseMarkerOptions<Marker, MarkerOptions> markerOptions = new MarkerOptions();
            // Uses the same CoordinateUtils.toLatLng conversion that LocationUpdateTask applies to
            // location data.
            markerOptions.position(CoordinateUtils.toLatLng(beacon.e().c(), beacon.e().d()));
            // The object was created as MarkerOptions, so this cast cannot fail.
            MarkerOptions temp = (MarkerOptions) markerOptions;
            temp.icon(icon);
            map.addMarker(temp);
        }
    }


    @Override
    public void a(g_2 deviceLocator, c_2 locationData) {
        System.out.println("didUpdateLocation");
        Log.d("clx","----------------2");
        // runOnUiThread runs the task at once if called on the main thread and queues it
        // otherwise, so the map and activity fields change only on the main thread.
        activity.runOnUiThread(new LocationUpdateTask(this,locationData));

    }

    @Override
    public void b(g_2 deviceLocator, c_2 locationData) {
        System.out.println("didUpdateImmediateLocation");

    }

    @Override
    public void a(g_2 deviceLocator, double bearing) {
        System.out.println("didUpdateDeviceHeading");
        // The heading is applied on whatever thread delivers this callback, not posted the way the
        // location update is.
        activity.mapView.setHeading(bearing);
    }

    @Override
    public void a(g_2 deviceLocator, Error error) {
        System.out.println("didFailUpdateLocation");
    }
}
