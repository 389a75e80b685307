/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeGeometry), which
 * cannot be had. A small Java replacement: a geometry read from the map file, in projected (Web
 * Mercator metre) x/y.
 */
package com.zalvania.mapsdk.swig;

public abstract class NativeGeometry {

    private final NativeGeometryType type;

    NativeGeometry(NativeGeometryType type) {
        this.type = type;
    }

    public NativeGeometryType getType() {
        return type;
    }
}
