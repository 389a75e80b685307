/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeGeometryType),
 * which cannot be had. A small Java replacement: the geometry kinds of the map file.
 */
package com.zalvania.mapsdk.swig;

public enum NativeGeometryType {
    POINT,
    LINE_STRING,
    POLYGON,
    MULTI_POINT,
    MULTI_LINE_STRING,
    MULTI_POLYGON
}
