/*
 * Stand-in for com.mapbox.mapboxsdk.annotations.MarkerOptions of the Mapbox Maps SDK for Android
 * 6.x (not served).
 */
package com.mapbox.mapboxsdk.annotations;

public final class MarkerOptions extends BaseMarkerOptions<Marker, MarkerOptions> {

    public MarkerOptions() {
    }

    @Override
    public MarkerOptions getThis() {
        return this;
    }

    @Override
    public Marker getMarker() {
        return new Marker(position, icon);
    }
}
