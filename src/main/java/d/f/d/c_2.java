package d.f.d;

/**
 * A position from the beacon locator: the floor, and x/y in the indoor map's Web-Mercator metres.
 */
public class c_2 {
    private final double x;
    private final double y;
    private final int floor;

    public c_2(double x, double y, int floor) {
        this.x = x;
        this.y = y;
        this.floor = floor;
    }

    /**
     * The floor number.
     */
    public int b() {
        return floor;
    }

    /**
     * Mercator x.
     */
    public double c() {
        return x;
    }

    /**
     * Mercator y.
     */
    public double d() {
        return y;
    }

    @Override
    public String toString() {
        return "LocalPoint{x=" + x + ", y=" + y + ", floor=" + floor + '}';
    }
}
