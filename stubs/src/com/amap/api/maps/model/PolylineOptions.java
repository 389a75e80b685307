// Stand-in for the AMap Maps SDK's PolylineOptions (com.amap.api.maps.model): the points of a line.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<LatLng>();

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
