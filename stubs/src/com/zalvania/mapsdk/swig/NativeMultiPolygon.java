/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeMultiPolygon),
 * which cannot be had. A small Java replacement: a collection of polygons.
 */
package com.zalvania.mapsdk.swig;

import java.util.ArrayList;
import java.util.List;

public class NativeMultiPolygon extends NativeGeometry {

    private final List<NativePolygon> geometries;

    public NativeMultiPolygon(List<NativePolygon> geometries) {
        super(NativeGeometryType.MULTI_POLYGON);
        this.geometries = new ArrayList<>(geometries);
    }

    public long getNumGeometries() {
        return geometries.size();
    }

    NativePolygon getGeometryN(long index) {
        return geometries.get((int) index);
    }
}
