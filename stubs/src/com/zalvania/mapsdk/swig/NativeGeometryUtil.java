/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeGeometryUtil),
 * which cannot be had. A small Java replacement: casts of a geometry to its kind and access to the
 * parts of multi-geometries.
 */
package com.zalvania.mapsdk.swig;

public class NativeGeometryUtil {

    public static NativePoint asPoint(NativeGeometry geometry) {
        return (NativePoint) geometry;
    }

    public static NativeLineString asLineString(NativeGeometry geometry) {
        return (NativeLineString) geometry;
    }

    public static NativePolygon asPolygon(NativeGeometry geometry) {
        return (NativePolygon) geometry;
    }

    public static NativeMultiPoint asMultiPoint(NativeGeometry geometry) {
        return (NativeMultiPoint) geometry;
    }

    public static NativeMultiLineString asMultiLineString(NativeGeometry geometry) {
        return (NativeMultiLineString) geometry;
    }

    public static NativeMultiPolygon asMultiPolygon(NativeGeometry geometry) {
        return (NativeMultiPolygon) geometry;
    }

    public static NativePoint pointAt(NativeMultiPoint points, long index) {
        return points.getGeometryN(index);
    }

    public static NativeLineString lineStringAt(NativeMultiLineString lines, long index) {
        return lines.getGeometryN(index);
    }

    public static NativePolygon polygonAt(NativeMultiPolygon polygons, long index) {
        return polygons.getGeometryN(index);
    }
}
