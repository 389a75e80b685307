package app.map.core;

/**
 * A position in a map's projected plane (Web Mercator x/y in metres) on one floor.
 */
public class TileKey {
    private double x;
    private double y;
    private int floor;

    public TileKey(double x, double y, int floor) {
        this.x = x;
        this.y = y;
        this.floor = floor;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getFloor() {
        return floor;
    }

    @Override
    public String toString() {
        return "TileKey(" + x + ", " + y + ", floor " + floor + ")";
    }
}
