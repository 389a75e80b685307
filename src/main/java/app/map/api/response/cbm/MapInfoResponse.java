/*
 * Describes one floor of a CBM answer: its label, description, floor number, bundle and map ids,
 * width and height, and its east, west, north and south bounds.
 */
package app.map.api.response.cbm;

/**
 * One floor of a CBM answer: its number, map id and bounds (Mercator metres).
 */
public class MapInfoResponse {
    private String label;
    private String description;
    private int floor;
    private String bundleId;
    private String mapId;
    /**
     * Width and height are stored as given and are not derived from the bounds, so they can
     * disagree with east minus west or north minus south.
     */
    private double width;
    private double height;
    private double east;
    private double west;
    private double north;
    private double south;

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getFloor() {
        return floor;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getMapId() {
        return mapId;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getEast() {
        return east;
    }

    public double getWest() {
        return west;
    }

    public double getNorth() {
        return north;
    }

    public double getSouth() {
        return south;
    }
}
