package app.map.data;

import app.map.core.TileKey;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.operation.distance.DistanceOp;

import java.util.List;

/**
 * A planned route: its sections in travel order. Routes with stops are nodes linked by
 * previous and next. Point queries look only at the sections on the point's floor.
 */
public class RouteNode {
    private List<RouteSection> sections;
    private RouteNode previous;
    private RouteNode next;

    public RouteNode(List<RouteSection> sections) {
        this.sections = sections;
    }

    public List<RouteSection> getSections() {
        return sections;
    }

    public RouteNode getNext() {
        return next;
    }

    public void setNext(RouteNode next) {
        this.next = next;
    }

    public void setPrevious(RouteNode previous) {
        this.previous = previous;
    }

    /**
     * Distance from the point to the route on the point's floor; Double.MAX_VALUE when the route
     * does not pass that floor.
     */
    public double distanceTo(TileKey p) {
        RouteSection section = findSection(p);
        if (section == null) {
            return Double.MAX_VALUE;
        }
        return section.getLine().distance(toPoint(p));
    }

    public boolean isNear(TileKey p, double maxDistance) {
        return distanceTo(p) <= maxDistance;
    }

    /**
     * The route's point nearest to p on p's floor, or null when the route does not pass it.
     */
    public TileKey nearestPoint(TileKey p) {
        RouteSection section = findSection(p);
        if (section == null) {
            return null;
        }
        Coordinate nearest = DistanceOp.nearestPoints(section.getLine(), toPoint(p))[0];
        return new TileKey(nearest.x, nearest.y, p.getFloor());
    }

    /**
     * The section on p's floor nearest to p (the first of equally near ones), or null.
     */
    public RouteSection findSection(TileKey p) {
        if (p == null) {
            return null;
        }
        Point point = toPoint(p);
        RouteSection nearest = null;
        double shortest = Double.MAX_VALUE;
        for (RouteSection section : sections) {
            if (section.getRoom() == null || section.getRoom().getFloor() != p.getFloor()) {
                continue;
            }
            double d = section.getLine().distance(point);
            if (d < shortest) {
                shortest = d;
                nearest = section;
            }
        }
        return nearest;
    }

    private static Point toPoint(TileKey p) {
        return new GeometryFactory().createPoint(new Coordinate(p.getX(), p.getY()));
    }
}
