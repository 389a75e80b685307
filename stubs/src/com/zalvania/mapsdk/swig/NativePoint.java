/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativePoint), which
 * cannot be had. A small Java replacement: a point geometry.
 */
package com.zalvania.mapsdk.swig;

public class NativePoint extends NativeGeometry {

    private final double x;
    private final double y;

    public NativePoint(double x, double y) {
        super(NativeGeometryType.POINT);
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
