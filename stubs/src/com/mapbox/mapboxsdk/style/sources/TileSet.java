/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.TileSet of the Mapbox Maps SDK for Android 6.x
 * (not served): a TileJSON description, its version and tile URL templates.
 */
package com.mapbox.mapboxsdk.style.sources;

import java.util.Arrays;

public class TileSet {

    private final String tilejson;
    private final String[] tiles;

    public TileSet(String tilejson, String... tiles) {
        this.tilejson = tilejson;
        this.tiles = tiles;
    }

    @Override
    public String toString() {
        return "TileSet{tilejson=" + tilejson + ", tiles=" + Arrays.toString(tiles) + "}";
    }
}
