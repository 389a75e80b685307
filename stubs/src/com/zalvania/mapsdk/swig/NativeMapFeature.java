/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeMapFeature),
 * which cannot be had. A small Java replacement: one FEATURE record of the map file (its format is
 * described in NativeMapFile) with its attributes and geometry.
 */
package com.zalvania.mapsdk.swig;

import java.util.Map;

public class NativeMapFeature {

    private final Map<String, String> attributes;
    private final NativeGeometry geometry;

    NativeMapFeature(Map<String, String> attributes, NativeGeometry geometry) {
        this.attributes = attributes;
        this.geometry = geometry;
    }

    public NativeGeometry getGeometry() {
        return geometry;
    }

    public String getGeoId() {
        return attributes.get("GEO_ID");
    }

    public String getPoiId() {
        return attributes.get("POI_ID");
    }

    public String getCategoryId() {
        return attributes.get("CATEGORY_ID");
    }

    public int getSymbolId() {
        return intValue("SYMBOL_ID");
    }

    public String getName() {
        return attributes.get("NAME");
    }

    public String getNameEn() {
        return attributes.get("NAME_EN");
    }

    public double getLabelX() {
        return doubleValue("LABEL_X");
    }

    public double getLabelY() {
        return doubleValue("LABEL_Y");
    }

    public int getLevelMax() {
        return intValue("LEVEL_MAX");
    }

    public int getLevelMin() {
        return intValue("LEVEL_MIN");
    }

    public int getLayer() {
        return intValue("LAYER");
    }

    public int getFloor() {
        return intValue("FLOOR");
    }

    public int getExtrusion() {
        return intValue("EXTRUSION");
    }

    public double getExtrusionBase() {
        return doubleValue("EXTRUSION_BASE");
    }

    public double getExtrusionHeight() {
        return doubleValue("EXTRUSION_HEIGHT");
    }

    public double getExtrusionOpacity() {
        return doubleValue("EXTRUSION_OPACITY");
    }

    /** An attribute the record does not give reads as 0. */
    private int intValue(String key) {
        String value = attributes.get(key);
        return value == null ? 0 : Integer.parseInt(value.trim());
    }

    private double doubleValue(String key) {
        String value = attributes.get(key);
        return value == null ? 0 : Double.parseDouble(value.trim());
    }
}
