/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate of the Mapbox Maps SDK for Android 6.x
 * (not served): a change of camera, worked out against the map's current camera.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
