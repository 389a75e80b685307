/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.Source of the Mapbox Maps SDK for Android 6.x
 * (not served): a named data source of the stand-in map.
 */
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {

    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
