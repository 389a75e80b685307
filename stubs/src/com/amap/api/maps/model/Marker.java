// Stand-in for the AMap Maps SDK's Marker (com.amap.api.maps.model): a marker the map keeps in memory.
package com.amap.api.maps.model;

import android.graphics.Point;

public final class Marker {
    private final MarkerOptions options;
    private Object object;
    /** Set by setPositionByPixels: the marker then stays at this screen spot while the map pans. */
    private Point pixelPosition;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
    }
}
