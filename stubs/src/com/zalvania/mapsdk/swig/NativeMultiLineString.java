/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class
 * NativeMultiLineString), which cannot be had. A small Java replacement: a collection of
 * linestrings.
 */
package com.zalvania.mapsdk.swig;

import java.util.ArrayList;
import java.util.List;

public class NativeMultiLineString extends NativeGeometry {

    private final List<NativeLineString> geometries;

    public NativeMultiLineString(List<NativeLineString> geometries) {
        super(NativeGeometryType.MULTI_LINE_STRING);
        this.geometries = new ArrayList<>(geometries);
    }

    public long getNumGeometries() {
        return geometries.size();
    }

    NativeLineString getGeometryN(long index) {
        return geometries.get((int) index);
    }
}
