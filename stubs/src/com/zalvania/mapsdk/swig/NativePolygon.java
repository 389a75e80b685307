/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativePolygon), which
 * cannot be had. A small Java replacement: a polygon: an exterior ring and its holes.
 */
package com.zalvania.mapsdk.swig;

import java.util.ArrayList;
import java.util.List;

public class NativePolygon extends NativeGeometry {

    private final NativeLineString exteriorRing;
    private final List<NativeLineString> interiorRings;

    public NativePolygon(NativeLineString exteriorRing, List<NativeLineString> interiorRings) {
        super(NativeGeometryType.POLYGON);
        this.exteriorRing = exteriorRing;
        this.interiorRings = new ArrayList<>(interiorRings);
    }

    public NativeLineString getExteriorRing() {
        return exteriorRing;
    }

    public long getNumInteriorRings() {
        return interiorRings.size();
    }

    public NativeLineString getInteriorRing(long index) {
        return interiorRings.get((int) index);
    }
}
