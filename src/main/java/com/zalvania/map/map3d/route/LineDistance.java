/*
 * Finds the distance in metres from a point to the nearest part of a polyline. Each segment is
 * handled the same way. The point is projected onto the segment in spherical Mercator space, the
 * foot is converted back to latitude and longitude, and LatLng.distanceTo measures from the
 * original point to that foot. The smallest value over all segments is returned.
 */
package com.zalvania.map.map3d.route;

import com.zalvania.map.map3d.util.CoordinateUtils;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class LineDistance {
    public static double distanceToLine(Point point, LineString lineString) {
        double[] mercator = CoordinateUtils.toMercatorArray(point.latitude(), point.longitude());

        // This is a starting cap, so the result never exceeds 10000. A line with fewer than two
        // points returns 10000 because the loop never runs.
        double minDistance = 10000.0;

        long total = lineString.coordinates().size();
        List<Point> coordinates = lineString.coordinates();

        for (int i = 0; i < total - 1; i++) {
            Point from = coordinates.get(i);
            Point to = coordinates.get(i + 1);

            double[] start = CoordinateUtils.toMercatorArray(from.latitude(), from.longitude());
            double[] end = CoordinateUtils.toMercatorArray(to.latitude(), to.longitude());

            double[] shadow = projectOntoSegment(mercator, start, end);
            // Measuring on the globe rather than in Mercator metres avoids Mercator's scale
            // stretch away from the equator.
            LatLng lnglat = CoordinateUtils.toLatLng(shadow[0], shadow[1]);

            double dis = distanceBetween(point, Point.fromLngLat(lnglat.getLongitude(), lnglat.getLatitude()));
            // A NaN or infinite distance counts as 0, so it becomes the minimum.
            if (Double.isNaN(dis) || Double.isInfinite(dis)) {
                dis = 0.0;
            }

            if (dis < minDistance) {
                minDistance = dis;
            }
        }

        return minDistance;
    }

    public static double distanceBetween(Point point1, Point point2) {
        try {
            return new LatLng(point1.latitude(), point1.longitude()).distanceTo(new LatLng(point2.latitude(), point2.longitude()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Reached only when building a LatLng or calling distanceTo throws; the failure then reads
        // as distance 0.
        return 0;
    }

    /**
     * Clamped projection onto start→end. Example: start (0,0), end (10,0) and point (4,3) give dot
     * 40, len2 100 and t 0.4, so the result is (4,0). Point (-2,5) gives dot -20 and returns
     * start.
     */
    public static double[] projectOntoSegment(double[] point, double[] start, double[] end) {
        double dot = (end[0] - start[0]) * (point[0] - start[0]) + (end[1] - start[1]) * (point[1] - start[1]);

        // projection falls before the start of the segment
        if (dot <= 0)
        {
            // A zero-length segment also lands here because dot is then 0, so len2 is never used
            // as a zero divisor.
            return start;
        }

        double len2 = (end[0] - start[0]) * (end[0] - start[0]) + (end[1] - start[1]) * (end[1] - start[1]);

        // projection falls beyond the end of the segment
        if (dot >= len2)
        {
            return end;
        }

        double t = dot/len2;
        double x = start[0] + t * (end[0] - start[0]);
        double y = start[1] + t * (end[1] - start[1]);

        if(Double.isNaN(x) || Double.isNaN(y))
        {
            System.out.println("NAN");
        }
        return new double[] { x, y };
    }
}
