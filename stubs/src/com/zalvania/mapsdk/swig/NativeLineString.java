/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeLineString),
 * which cannot be had. A small Java replacement: a line geometry (also a polygon ring and a found
 * path).
 */
package com.zalvania.mapsdk.swig;

import java.util.ArrayList;
import java.util.List;

public class NativeLineString extends NativeGeometry {

    private final List<NativeCoordinate> coordinates;

    public NativeLineString(List<NativeCoordinate> coordinates) {
        super(NativeGeometryType.LINE_STRING);
        this.coordinates = new ArrayList<>(coordinates);
    }

    public int getNumPoints() {
        return coordinates.size();
    }

    public NativeCoordinate getCoordinate(int index) {
        NativeCoordinate c = coordinates.get(index);
        return new NativeCoordinate(c.getX(), c.getY());
    }

    @Override
    public String toString() {
        return "NativeLineString" + coordinates;
    }
}
