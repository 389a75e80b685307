/*
 * Stand-in for com.mapbox.mapboxsdk.annotations.Marker of the Mapbox Maps SDK for Android 6.x (not
 * served): a marker the stand-in map keeps in memory.
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Marker {

    private final LatLng position;
    private final Icon icon;

    Marker(LatLng position, Icon icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public Icon getIcon() {
        return icon;
    }
}
