/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.FillLayer of the Mapbox Maps SDK for Android 6.x
 * (not served): a "fill" layer kept in memory by the stand-in map.
 */
package com.mapbox.mapboxsdk.style.layers;

public class FillLayer extends Layer {

    public FillLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public PropertyValue<String> getFillColor() {
        return getProperty("fill-color");
    }

    public PropertyValue<String> getFillOutlineColor() {
        return getProperty("fill-outline-color");
    }
}
