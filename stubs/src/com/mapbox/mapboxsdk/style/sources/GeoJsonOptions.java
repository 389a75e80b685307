/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonOptions of the Mapbox Maps SDK for
 * Android 6.x (not served): the source options, kept by their style-spec names.
 */
package com.mapbox.mapboxsdk.style.sources;

import java.util.HashMap;

public class GeoJsonOptions extends HashMap<String, Object> {

    /**
     * Douglas-Peucker simplification tolerance the renderer would use (the stand-in draws nothing).
     */
    public GeoJsonOptions withTolerance(float tolerance) {
        this.put("tolerance", tolerance);
        return this;
    }
}
