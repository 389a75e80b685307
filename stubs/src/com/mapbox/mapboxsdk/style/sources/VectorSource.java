/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.VectorSource of the Mapbox Maps SDK for Android
 * 6.x (not served): a vector-tile source; the stand-in fetches and draws no tiles, so it holds no
 * features.
 */
package com.mapbox.mapboxsdk.style.sources;

public class VectorSource extends Source {

    private final TileSet tileSet;

    public VectorSource(String id, TileSet tileSet) {
        super(id);
        this.tileSet = tileSet;
    }

    @Override
    public String toString() {
        return "VectorSource{id=" + getId() + ", " + tileSet + "}";
    }
}
