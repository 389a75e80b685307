/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeMultiPoint),
 * which cannot be had. A small Java replacement: a collection of points.
 */
package com.zalvania.mapsdk.swig;

import java.util.ArrayList;
import java.util.List;

public class NativeMultiPoint extends NativeGeometry {

    private final List<NativePoint> geometries;

    public NativeMultiPoint(List<NativePoint> geometries) {
        super(NativeGeometryType.MULTI_POINT);
        this.geometries = new ArrayList<>(geometries);
    }

    public long getNumGeometries() {
        return geometries.size();
    }

    NativePoint getGeometryN(long index) {
        return geometries.get((int) index);
    }
}
