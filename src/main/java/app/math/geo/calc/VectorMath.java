package app.math.geo.calc;

import org.locationtech.jts.geom.Coordinate;

/**
 * Plane vector helpers for route guidance (Mercator x/y).
 */
public class VectorMath {

    /**
     * The vector from one point to another.
     */
    public static Coordinate direction(Coordinate from, Coordinate to) {
        return new Coordinate(to.x - from.x, to.y - from.y);
    }

    /**
     * Angle of a vector in degrees, counter-clockwise from the x axis (east), from -180 to 180:
     * a left turn makes it larger, a right turn smaller.
     */
    public static double bearing(Coordinate vector) {
        return Math.toDegrees(Math.atan2(vector.y, vector.x));
    }
}
