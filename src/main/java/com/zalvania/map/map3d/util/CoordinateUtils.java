/*
 * Converts between latitude/longitude and spherical Mercator metres, and between the Mapbox
 * Point/LatLng, JTS Coordinate and BrtPoint forms. Every Mercator helper funnels into
 * toMercatorArray. toLatLng inverts it, which is how LineDistance turns projected feet back into
 * geographic points.
 */
package com.zalvania.map.map3d.util;

import com.zalvania.map.map3d.model.BrtPoint;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import app.map.core.TileKey;
import org.locationtech.jts.geom.Coordinate;

public class CoordinateUtils {
    public static Point toPoint(LatLng latLng) {
        return Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude());
    }

    // Converts spherical Mercator metres back to latitude/longitude.
    public static LatLng toLatLng(double x, double y) {
        double zy = y;
        // Longitude 180 maps to x = 20037508.34, so dividing by that and multiplying by 180
        // recovers degrees. y gets the same scaling before the inverse Gudermannian step below.
        double zx = x / 20037508.34 * 180;
        zy = zy / 20037508.34 * 180;

        zy = 180 / Math.PI * (2 * Math.atan(Math.exp(zy * Math.PI / 180)) - Math.PI / 2);
        LatLng result;
        try {
            result = new LatLng(zy, zx);
        } catch (Exception ex) {
            ex.printStackTrace();

            // If LatLng rejects the computed values, the origin (0,0) is returned instead.
            result = new LatLng(0, 0);
        }

        return result;
    }


    public static TileKey toMapLocation(BrtPoint source) {
        Coordinate mercatorLocation = toMercatorPoint(source);
        // The tile key carries the Mercator x and y plus the source's floor number.
        return new TileKey(mercatorLocation.x, mercatorLocation.y, source.getFloorNumber());
    }

    public static double[] pointToMercatorArray(Point point) {
        return toMercatorArray(point.latitude(), point.longitude());
    }

    public static Coordinate toMercatorPoint(BrtPoint brtPoint) {
        double[] result = toMercatorArray(brtPoint.getLatitude(), brtPoint.getLongitude());
        return new Coordinate(result[0], result[1]);
    }

    public static Coordinate pointToMercatorPoint(Point point) {
        double[] result = pointToMercatorArray(point);
        return new Coordinate(result[0], result[1]);
    }

    // Converts latitude/longitude to spherical Mercator metres as {x, y}.
    public static double[] toMercatorArray(double latitude, double longitude) {
        double[] result = new double[2];
        // Example: latitude 0 and longitude 90 give x = 10018754.17, and y = log(tan(45°)) = 0.
        result[0] = longitude * 20037508.34 / 180;
        result[1] = Math.log(Math.tan((90 + latitude) * Math.PI / 360)) / (Math.PI / 180);
        result[1] = result[1] * 20037508.34 / 180;

        if(Double.isNaN(result[0]) || Double.isNaN(result[1])) {
            System.out.println("NAN");
        }
        return result;
    }

    public static Point toPointLngLat(BrtPoint location) {
        return Point.fromLngLat(location.getLongitude(), location.getLatitude());
    }
}
