/*
 * Models one straight step of a route between two points, with its Mercator length, its bearing
 * and its turn type relative to the preceding step. RouteLink creates segments in order and passes
 * the previous bearing as referenceAngle. It then sets the covered sub-path, the owning link and
 * the next segment. getTurnDescription maps the turn type to a fixed Chinese phrase.
 */
package com.zalvania.map.map3d.route;

import app.math.geo.calc.VectorMath;
import org.locationtech.jts.geom.Coordinate;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

public class RouteSegment {
    private Point start;
    private Point end;
    private double distance;
    private double bearing;
    private double referenceAngle;
    private TurnType turnType;
    private RouteSegment next;
    private RouteLink route;
    private LineString path;

    public RouteSegment(Point start, Point end, double referenceAngle) {
        this.start = start;
        this.end = end;
        Coordinate s = CoordinateUtils.pointToMercatorPoint(start);
        Coordinate e = CoordinateUtils.pointToMercatorPoint(end);
        // Distance and bearing are taken in Mercator space, not on the sphere.
        distance = s.distance(e);
        Coordinate diff = VectorMath.direction(s, e);
        bearing = VectorMath.bearing(diff);
        this.referenceAngle = referenceAngle;
        turnType = computeTurnType(bearing, this.referenceAngle);
    }

    public double getBearing() {
        return bearing;
    }

    public String getTurnDescription() {
        return describeTurn(turnType);
    }

    /**
     * The difference is first shifted by 360 toward -180..180. It is then matched against ranges
     * checked in order, so a shared boundary goes to the earlier range: -30 gives RightForward, 30
     * gives Straight, and 170 gives LeftBackward. Negative differences map to right-hand types and
     * positive ones to left-hand types.
     */
    TurnType computeTurnType(double bearing, double reference) {
        TurnType turnType = null;
        // a reference of 1000 means there is no previous segment
        if (reference == 1000) {
            turnType = TurnType.BRTStraight;
        } else {
            // Example: bearing 10 against reference 350 gives -340, shifted to 20, which is
            // Straight. Bearing 280 against 10 gives 270, shifted to -90, which is TurnRight.
            double diff = bearing - reference;
            if (diff >= 180) {
                diff = diff - 360;
            }
            if (diff <= -180) {
                diff = diff + 360;
            }
            if (diff < -170 || diff > 170) {
                turnType = TurnType.BRTBackward;
            } else if (diff >= -170 && diff <= -120) {
                turnType = TurnType.BRTRightBackward;
            } else if (diff >= -120 && diff <= -60) {
                turnType = TurnType.BRTTurnRight;
            } else if (diff >= -60 && diff <= -30) {
                turnType = TurnType.BRTRightForward;
            } else if (diff >= -30 && diff <= 30) {
                turnType = TurnType.BRTStraight;
            } else if (diff >= 30 && diff <= 60) {
                turnType = TurnType.BRTLeftForward;
            } else if (diff >= 60 && diff <= 120) {
                turnType = TurnType.BRTTurnLeft;
            } else if (diff >= 120 && diff <= 170){
                turnType = TurnType.BRTLeftBackward;
            }
        }
        return turnType;
    }

    public enum TurnType {
        BRTStraight,
        BRTTurnRight,
        BRTRightForward,
        BRTLeftForward,
        BRTRightBackward,
        BRTLeftBackward,
        BRTTurnLeft,
        BRTBackward
    }
    /**
     * Returns the fixed Chinese phrase for each of the eight turn types.
     */
    String describeTurn(TurnType turnType) {
        String description = null;
        switch (turnType) {
            case BRTStraight:
                description = "直行";
                break;
            case BRTTurnRight:
                description = "右转";
                break;
            case BRTTurnLeft:
                description = "左转";
                break;
            case BRTLeftForward:
                description = "向左前方行进";
                break;
            case BRTLeftBackward:
                description = "向左后方行进";
                break;
            case BRTRightForward:
                description = "向右前方行进";
                break;
            case BRTRightBackward:
                description = "向右后方行进";
                break;
            case BRTBackward:
                description = "向后方";
                break;
        }
        return description;
    }

    public void setNext(RouteSegment next) {
        this.next = next;
    }

    public void setRoute(RouteLink rrl) {
        route = rrl;
    }

    public void setPath(LineString path) {
        this.path = path;
    }

    public LineString getPath() {
        return path;
    }

    public RouteSegment getNext() {
        return next;
    }

    public TurnType getTurnType() {
        return turnType;
    }
}
