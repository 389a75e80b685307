/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer of the Mapbox Maps SDK for Android 6.x
 * (not served): a "fill-extrusion" layer kept in memory by the stand-in map.
 */
package com.mapbox.mapboxsdk.style.layers;

public class FillExtrusionLayer extends Layer {

    public FillExtrusionLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
