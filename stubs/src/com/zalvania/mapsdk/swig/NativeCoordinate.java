/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeCoordinate),
 * which cannot be had. A small Java replacement: an x/y pair.
 */
package com.zalvania.mapsdk.swig;

public class NativeCoordinate {

    private double x;
    private double y;

    public NativeCoordinate() {
    }

    public NativeCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
