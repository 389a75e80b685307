/*
 * Stand-in for com.mapbox.mapboxsdk.annotations.BaseMarkerOptions of the Mapbox Maps SDK for
 * Android 6.x (not served): the builder state of a marker (position, icon).
 */
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public abstract class BaseMarkerOptions<U extends Marker, T extends BaseMarkerOptions<U, T>> {

    protected LatLng position;
    protected Icon icon;

    public T position(LatLng position) {
        this.position = position;
        return getThis();
    }

    public T icon(Icon icon) {
        this.icon = icon;
        return getThis();
    }

    public abstract T getThis();

    public abstract U getMarker();
}
