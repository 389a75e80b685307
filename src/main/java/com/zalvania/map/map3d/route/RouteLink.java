/*
 * Turns one RouteSection into a latitude/longitude path plus floor info, and splits that path into
 * RouteSegment steps for turn guidance. The split first simplifies the path by dropping vertices
 * that follow a too-short edge or bend too little. It then makes one RouteSegment per remaining
 * edge, chaining them and giving each the stretch of the full path it covers. A link with a parent
 * hands segment queries to that parent, so reverse links produce the parent's segments. previous,
 * next and index are filled in by RouteChain.
 */
package com.zalvania.map.map3d.route;

import app.map.data.RouteSection;
import app.math.geo.calc.VectorMath;
import org.locationtech.jts.geom.Coordinate;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.model.MapInfo;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.zalvania.map.map3d.util.ModelConverter;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouteLink {
    RouteSection source;
    LineString path;
    MapInfo floor;
    RouteLink previous;
    RouteLink next;
    RouteLink parent;
    int index;

    /**
     * Keeps the first and last points. An inner point is kept only when the edge from its original
     * predecessor is at least minSegmentLength long in Mercator space and its turn exceeds
     * maxAngleDiff degrees. Lines of two points or fewer come back unchanged.
     */
    private LineString simplify(LineString line, double minSegmentLength, int maxAngleDiff) {
        List<Point> points = line.coordinates();
        int pointCount = points.size();
        if (pointCount <= 2) {
            return line;
        }
        List<Point> simpledPoints = new LinkedList<>();
        Point first = points.get(0);
        simpledPoints.add(first);
        for (int i = 1; i < pointCount - 1; i++) {
            Point p1 = points.get(i - 1);
            Point p2 = points.get(i);
            Point p3 = points.get(i + 1);

            Coordinate p1Mercator = CoordinateUtils.pointToMercatorPoint(p1);
            Coordinate p2Mercator = CoordinateUtils.pointToMercatorPoint(p2);
            Coordinate p3Mercator = CoordinateUtils.pointToMercatorPoint(p3);
            double p1p2Dist = p1Mercator.distance(p2Mercator);
            if (p1p2Dist < minSegmentLength) {
                continue;
            }

            Coordinate p1p2 = VectorMath.direction(p1Mercator, p2Mercator);
            Coordinate p2p3 = VectorMath.direction(p2Mercator, p3Mercator);
            double bearing12 = VectorMath.bearing(p1p2);
            double bearing23 = VectorMath.bearing(p2p3);
            double diff = Math.abs(bearing23 - bearing12);
            // The absolute bearing difference is folded onto 0..180, so a turn across north counts
            // as small. Bearings 350 and 10 give 340, then min(340, 20) = 20, which is kept when
            // maxAngleDiff is 15.
            diff = Math.min(diff, 360 - diff);
            if (diff > maxAngleDiff) {
                simpledPoints.add(points.get(i));
            }
        }
        Point lastButOne = points.get(points.size() - 1);
        simpledPoints.add(lastButOne);
        return LineString.fromLngLats(simpledPoints);
    }

    private void initPath() {
        List<Point> segPoints = new LinkedList<>();
        source.getLine().getCoordinates();
        // Each source coordinate is read as a Mercator x/y pair and converted to a GeoJSON point
        // through latitude/longitude. The floor info comes from the section's room.
        for (Coordinate point : source.getLine().getCoordinates()) {
            segPoints.add(CoordinateUtils.toPoint(CoordinateUtils.toLatLng(point.x, point.y)));
        }
        floor = ModelConverter.toFloorModel(source.getRoom());
        path = LineString.fromLngLats(segPoints);
    }

    public RouteLink(RouteSection seg) {
        this.source = seg;
        initPath();
    }

    public MapInfo getFloor() {
        return floor;
    }

    /**
     * Returns the segment whose path lies closest to from, keeping the first on ties, or null for
     * an empty list.
     */
    public RouteSegment findNearestSegment(BrtPoint from, List<RouteSegment> segments) {
        if (parent != null) {
            return parent.findNearestSegment(from, segments);
        }
        if (segments.size() < 1) {
            return null;
        }
        double shortest = 1E9;
        RouteSegment closestSegment = null;
        Point point = from.toPoint();
        for (RouteSegment segment : segments) {
            double dist = LineDistance.distanceToLine(point, segment.getPath());
            if (dist < shortest) {
                shortest = dist;
                closestSegment = segment;
            }
        }
        return closestSegment;
    }

    public List<RouteSegment> buildSegments(double minSegmentLength, int maxAngleDiff) {
        if (parent != null) {
            return parent.buildSegments(minSegmentLength, maxAngleDiff);
        }
        List<RouteSegment> routeSegments = new ArrayList<>();
        LineString simpled = simplify(getPath(), minSegmentLength, maxAngleDiff);
        if (simpled != null) {
            List<Point> simpledPoints = simpled.coordinates();
            RouteSegment previous = null;
            // 1000 is the value RouteSegment reads as no previous segment, so the first segment is
            // always straight. Each later segment measures its turn against the bearing of the one
            // before.
            double referenceAngle = 1000;
            for (int i = 0, size = simpledPoints.size(); i < size - 1; i++) {
                Point from = simpledPoints.get(i);
                Point to = simpledPoints.get(i + 1);
                RouteSegment rs = new RouteSegment(from, to, referenceAngle);
                referenceAngle = rs.getBearing();
                rs.setRoute(this);
                // The sub-path is cut from the unsimplified path, so it keeps the vertices that
                // simplify dropped between from and to.
                LineString subPath = RouteChain.subPath(getPath(), from, to);
                rs.setPath(subPath);
                if (previous != null) {
                    previous.setNext(rs);
                }
                routeSegments.add(rs);
                previous = rs;
            }
        }
        return routeSegments;
    }

    protected void setIndex(int i) {
        index = i;
    }

    public void setParent(RouteLink parent) {
        this.parent = parent;
    }

    public RouteSection getSource() {
        return source;
    }

    public MapInfo getFloorLevel() {
        return floor;
    }

    public RouteLink getNext() {
        return next;
    }

    public RouteLink getPrevious() {
        return previous;
    }

    public LineString getPath() {
        return path;
    }

    /**
     * Rebuilds the segments on every call, with 6 as the minimum edge length and 15 as the angle
     * threshold; nothing is cached.
     */
    public List<RouteSegment> getSegments() {
        double minSegmentLengh = 6;
        int maxAngleDiff = 15;
        return buildSegments(minSegmentLengh, maxAngleDiff);
    }
}
