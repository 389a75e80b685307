/*
 * Converts native map SDK geometries, whose coordinates are Web Mercator meters, into Mapbox
 * GeoJSON geometries in longitude and latitude degrees. toGeometry dispatches on the native type
 * to one converter per shape. Multi-polygons reuse toPolygon. Every coordinate passes through
 * pointOf and toLatLng, so the projection math lives in one place. An unrecognised type is logged
 * and yields null.
 */
package app.map.data;

import android.util.Log;

import com.zalvania.mapsdk.swig.NativeCoordinate;
import com.zalvania.mapsdk.swig.NativeGeometry;
import com.zalvania.mapsdk.swig.NativeGeometryType;
import com.zalvania.mapsdk.swig.NativeGeometryUtil;
import com.zalvania.mapsdk.swig.NativeLineString;
import com.zalvania.mapsdk.swig.NativeMultiLineString;
import com.zalvania.mapsdk.swig.NativeMultiPoint;
import com.zalvania.mapsdk.swig.NativeMultiPolygon;
import com.zalvania.mapsdk.swig.NativePoint;
import com.zalvania.mapsdk.swig.NativePolygon;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

class GeometryConverter {

    static final String TAG = "u";

    // converts Web Mercator meters to WGS84 degrees
    public static LatLng toLatLng(double x, double y) {
        // 20037508.34 m maps to 180 degrees, so x = 10018754.17 gives 90 degrees of longitude.
        double lng = x / 20037508.34 * 180f;
        double lat = y / 20037508.34 * 180f;
        // Inverse Mercator: a scaled y of 0 gives latitude 0. A y of 20037508.34 first scales to
        // 180, then atan(exp(π)) turns it into about 85.05 degrees.
        lat = 180f / Math.PI * (2f * Math.atan(Math.exp(lat * Math.PI / 180f)) - Math.PI / 2f);
        LatLng ll = null;
        // If the LatLng constructor throws for the computed values, the stack trace is printed and
        // (0, 0) is returned instead, so callers never receive null.
        try {
            ll = new LatLng(lat, lng);
        } catch (Exception e) {
            e.printStackTrace();
            ll = new LatLng(0, 0);
        }
        return ll;
    }

    private static LatLng latLngOf(double x, double y) {
        LatLng latLng = toLatLng(x, y);
        return latLng;
    }

    private static Point pointOf(double x, double y) {
        LatLng latLng = latLngOf(x, y);
        // Point takes longitude first, the reverse of LatLng's argument order.
        return Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }

    /**
     * Types are checked in sequence; any type not listed falls through to the log and a null
     * result, which callers such as FeatureBuilder pass on unchanged.
     */
    public static Geometry toGeometry(NativeGeometry geometry) {
        if (geometry.getType() == NativeGeometryType.LINE_STRING) {
            return toLineString(NativeGeometryUtil.asLineString(geometry));
        }
        if (geometry.getType() == NativeGeometryType.POLYGON) {
            return toPolygon(NativeGeometryUtil.asPolygon(geometry));
        }
        if (geometry.getType() == NativeGeometryType.POINT) {
            return toPoint(NativeGeometryUtil.asPoint(geometry));
        }
        if (geometry.getType() == NativeGeometryType.MULTI_POINT) {
            return toMultiPoint(NativeGeometryUtil.asMultiPoint(geometry));
        }
        if (geometry.getType() == NativeGeometryType.MULTI_POLYGON) {
            return toMultiPolygon(NativeGeometryUtil.asMultiPolygon(geometry));
        }
        if (geometry.getType() == NativeGeometryType.MULTI_LINE_STRING) {
            return toMultiLineString(NativeGeometryUtil.asMultiLineString(geometry));
        }
        Log.i(TAG, "Geometry is Geometry");
        return null;
    }

    public static LineString toLineString(NativeLineString line) {
        // Points keep the native coordinate order, which also keeps the ring orientation in
        // toPolygon.
        List<Point> points = new LinkedList<>();
        for (int i = 0; i < line.getNumPoints(); i++) {
            NativeCoordinate coord = line.getCoordinate(i);
            points.add(GeometryConverter.pointOf(coord.getX(), coord.getY()));
        }
        return LineString.fromLngLats(points);
    }

    public static MultiLineString toMultiLineString(NativeMultiLineString lines) {
        List<LineString> result = new LinkedList<>();
        // The index is a long because the native accessors take long indexes; each child line is
        // converted the same way as toLineString.
        for (long nL = 0; nL < lines.getNumGeometries(); nL++) {
            List<Point> points = new LinkedList<>();
            NativeLineString line = NativeGeometryUtil.lineStringAt(lines, nL);
            for (int i = 0; i < line.getNumPoints(); i++) {
                NativeCoordinate coord = line.getCoordinate(i);
                points.add(GeometryConverter.pointOf(coord.getX(), coord.getY()));
            }
            result.add(LineString.fromLngLats(points));
        }
        return MultiLineString.fromLineStrings(result);
    }

    public static MultiPoint toMultiPoint(NativeMultiPoint points) {
        List<Point> result = new ArrayList<>();
        for (long nI = 0; nI < points.getNumGeometries(); nI++) {
            NativePoint point = NativeGeometryUtil.pointAt(points, nI);
            result.add(pointOf(point.getX(), point.getY()));
        }
        return MultiPoint.fromLngLats(result);
    }

    public static MultiPolygon toMultiPolygon(NativeMultiPolygon polygons) {
        List<Polygon> result = new LinkedList<>();
        for (long nY = 0; nY < polygons.getNumGeometries(); nY++) {
            NativePolygon polygon = NativeGeometryUtil.polygonAt(polygons, nY);
            // Null child polygons are skipped, so the result can hold fewer polygons than
            // getNumGeometries reports.
            if (polygon != null) {
                result.add(toPolygon(polygon));
            }
        }
        return MultiPolygon.fromPolygons(result);
    }

    public static Point toPoint(NativePoint point) {
        return GeometryConverter.pointOf(point.getX(), point.getY());
    }

    public static Polygon toPolygon(NativePolygon polygon) {
        // If the exterior ring is null, outer stays null and is handed to Polygon.fromOuterInner
        // as is.
        NativeLineString outerRing = polygon.getExteriorRing();
        LineString outer = null;
        if (outerRing != null) {
            List<Point> outerPoints = new LinkedList<>();
            for (int i = 0; i < outerRing.getNumPoints(); i++) {
                NativeCoordinate coord = outerRing.getCoordinate(i);
                outerPoints.add(GeometryConverter.pointOf(coord.getX(), coord.getY()));
            }
            outer = LineString.fromLngLats(outerPoints);
        }

        List<LineString> holes = new LinkedList<>();
        for (long nInner = 0; nInner < polygon.getNumInteriorRings(); nInner ++) {
            NativeLineString hole = polygon.getInteriorRing(nInner);
            // A null interior ring is skipped rather than added as an empty hole, so the count of
            // holes may be smaller than getNumInteriorRings.
            if (null == hole) {
                continue;
            }
            List<Point> holePoints = new LinkedList<>();
            for (int i = 0; i < hole.getNumPoints(); i++) {
                NativeCoordinate coord = hole.getCoordinate(i);
                holePoints.add(GeometryConverter.pointOf(coord.getX(), coord.getY()));
            }
            holes.add(LineString.fromLngLats(holePoints));
        }

        return Polygon.fromOuterInner(outer, holes);
    }
}
