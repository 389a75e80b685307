package app.map.data;

import org.locationtech.jts.geom.LineString;

/**
 * One part of a route on one floor: its line in Mercator x/y and the floor it lies on (null when
 * the floor is not among the known floors).
 */
public class RouteSection {
    private LineString line;
    private FloorInfo room;
    private RouteSection previous;
    private RouteSection next;
    private int index;
    private double distance;

    public RouteSection(LineString line, FloorInfo room) {
        this.line = line;
        this.room = room;
    }

    public LineString getLine() {
        return line;
    }

    public FloorInfo getRoom() {
        return room;
    }

    public void setPrevious(RouteSection previous) {
        this.previous = previous;
    }

    public void setNext(RouteSection next) {
        this.next = next;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The length the route service reported for this part.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }
}
