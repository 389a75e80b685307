/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class
 * NativeGeometryFactory), which cannot be had. A small Java replacement: makes point geometries
 * from coordinates.
 */
package com.zalvania.mapsdk.swig;

public class NativeGeometryFactory {

    public NativeGeometryFactory() {
    }

    public NativePoint createPoint(NativeCoordinate coordinate) {
        return new NativePoint(coordinate.getX(), coordinate.getY());
    }
}
