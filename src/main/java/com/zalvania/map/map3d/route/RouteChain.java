/*
 * Wraps one RouteNode as a doubly linked list of RouteLink objects, one per route section, built
 * once in the constructor. The links are also indexed by floor number and by their source section,
 * and the section line lengths are summed into totalLength. Point queries turn a
 * latitude/longitude BrtPoint into a Mercator TileKey on the point's floor and hand it to the
 * RouteNode. Chains are joined to their neighbours through next, previous and reverseLink, which
 * RoutePlanner sets after construction.
 */
package com.zalvania.map.map3d.route;

import android.annotation.SuppressLint;

import app.map.data.RouteNode;
import app.map.data.RouteSection;
import app.map.core.TileKey;
import org.locationtech.jts.geom.Coordinate;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class RouteChain {
    private RouteNode route;
    private Map<Integer, List<RouteLink>> segmentsByFloor = new HashMap<>();
    private List<RouteLink> segments = new ArrayList<>();
    private Map<RouteSection, RouteLink> segmentBySource = new HashMap<>();
    private RouteChain next;
    private RouteChain previous;
    private RouteChain reverseLink;
    /**
     * Sum of the section line lengths, in the units of the section geometry, added up in
     * initialize.
     */
    public double totalLength;

    public RouteChain(RouteNode route) {
        this.route = route;
        initialize();
    }

    /**
     * Returns the part of path from the vertex matching from to the first vertex matching to, both
     * ends included. Points are compared in Mercator space within 0.5. The scan stops at the first
     * to match, so fromIndex is the last from match at or before it. When from and to hit the same
     * vertex, the result holds that one point. Returns null when either end has no matching
     * vertex.
     */
    public static LineString subPath(LineString path, Point from, Point to) {
        List<Point> points = path.coordinates();
        int count = points.size();
        int fromIndex = -1;
        int toIndex = -1;
        Coordinate fromM = CoordinateUtils.pointToMercatorPoint(from);
        Coordinate toM = CoordinateUtils.pointToMercatorPoint(to);
        for (int i = 0; i < count; i++) {
            Coordinate p = CoordinateUtils.pointToMercatorPoint(points.get(i));
            // from is tested before to at the same index, so fromIndex is already set when the
            // break happens on a shared vertex.
            if (fromM.equals2D(p, 0.5)) {
                fromIndex = i;
            }
            if (toM.equals2D(p, 0.5)) {
                toIndex = i;
                break;
            }
        }

        if (fromIndex != -1 && toIndex != -1) {
            List<Point> ps = new LinkedList<>();
            for (int i = fromIndex; i <= toIndex; i++) {
                ps.add(points.get(i));
            }
            return LineString.fromLngLats(ps);
        }
        return null;
    }

    /**
     * Clears the three collections first, then builds one link per section in the route's section
     * order.
     */
    private void initialize() {
        segments.clear();
        segmentsByFloor.clear();
        segmentBySource.clear();
        List<RouteSection> segs = route.getSections();

        List<RouteLink> sections = new LinkedList<>();
        for (RouteSection section : segs) {
            RouteLink rl = new RouteLink(section);
            sections.add(rl);
            segmentBySource.put(section, rl);
            totalLength += section.getLine().getLength();
        }

        // This second pass links each RouteLink to its neighbour and records its position as
        // index. A floor number seen for the first time gets a fresh group, so each floor group
        // keeps section order.
        RouteLink prevSeg = null;
        for (int i = 0; i < sections.size(); i++) {
            RouteLink segment = sections.get(i);
            segment.previous = prevSeg;
            if (prevSeg != null) {
                prevSeg.next = segment;
            }
            prevSeg = segment;

            int floor = segment.floor.getFloor();
            List<RouteLink> floorGroup = segmentsByFloor.get(floor);
            if (floorGroup == null) {
                floorGroup = new LinkedList<>();
                segmentsByFloor.put(floor, floorGroup);
            }
            segment.setIndex(i);
            floorGroup.add(segment);
        }
        segments.addAll(sections);
    }

    /**
     * Delegates to the route with the point's Mercator position and floor.
     */
    public double distanceTo(BrtPoint p) {
        double[] pm = CoordinateUtils.toMercatorArray(p.getLatitude(), p.getLongitude());
        TileKey start = new TileKey(pm[0], pm[1], p.getFloorNumber());
        return route.distanceTo(start);
    }

    public List<RouteLink> getSegments() {
        return segments;
    }

    /**
     * Returns null, not an empty list, for a floor that has no section.
     */
    public List<RouteLink> getSegmentsOnFloor(int floor) {
        return segmentsByFloor.get(floor);
    }

    public void setNext(RouteChain next) {
        this.next = next;
    }

    public boolean isNear(BrtPoint pa, double maxDistance) {
        double[] pm = CoordinateUtils.toMercatorArray(pa.getLatitude(), pa.getLongitude());
        TileKey p = new TileKey(pm[0], pm[1], pa.getFloorNumber());
        return route.isNear(p, maxDistance);
    }

    /**
     * 将点吸到路径上
     * @param pa 点
     * @return 吸到的点
     */
    public BrtPoint snapToRoute(BrtPoint pa) {
        double[] pm = CoordinateUtils.toMercatorArray(pa.getLatitude(), pa.getLongitude());
        TileKey p = new TileKey(pm[0], pm[1], pa.getFloorNumber());
        // Returns null when the route yields no nearest point. Otherwise the Mercator result is
        // converted back to latitude/longitude and keeps the floor of the snapped point, not the
        // floor of pa.
        TileKey nearestPoint = route.nearestPoint(p);
        if (nearestPoint == null) {
            return null;
        }
        LatLng ll = CoordinateUtils.toLatLng(nearestPoint.getX(), nearestPoint.getY());
        return new BrtPoint(nearestPoint.getFloor(), ll.getLatitude(), ll.getLongitude());
    }

    public RouteChain getNext() {
        return next;
    }

    public void setPrevious(RouteChain previous) {
        this.previous = previous;
    }

    /**
     * Snaps pa to the route and asks the route which section holds that point. That section is
     * then mapped back to the RouteLink built for it, giving null when the section has no link in
     * this chain.
     */
    public RouteLink findSegmentFor(BrtPoint pa) {
        double[] pm = CoordinateUtils.toMercatorArray(pa.getLatitude(), pa.getLongitude());
        TileKey p = new TileKey(pm[0], pm[1], pa.getFloorNumber());

        TileKey nearestPoint = route.nearestPoint(p);
        RouteSection seg = route.findSection(nearestPoint);
        return segmentBySource.get(seg);
    }

    public void setReverseLink(RouteChain reverseRoute) {
        this.reverseLink = reverseRoute;
    }
}
