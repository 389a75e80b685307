/*
 * Stand-in for com.mapbox.mapboxsdk.style.layers.LineLayer of the Mapbox Maps SDK for Android 6.x
 * (not served): a "line" layer kept in memory by the stand-in map.
 */
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {

    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public PropertyValue<String> getLineColor() {
        return getProperty("line-color");
    }

    public PropertyValue<Float> getLineWidth() {
        return getProperty("line-width");
    }
}
