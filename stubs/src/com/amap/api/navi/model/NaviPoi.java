// Stand-in for the AMap Navigation SDK's NaviPoi (com.amap.api.navi.model): a route end given by
// name, point and POI id.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

public class NaviPoi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;
    /** Heading at the start in degrees. */
    private float direction;

    public NaviPoi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getPoiId() {
        return poiId;
    }

    public float getDirection() {
        return direction;
    }
}
