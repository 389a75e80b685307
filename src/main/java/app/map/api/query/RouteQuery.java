package app.map.api.query;

/**
 * Query for a route between two points (Mercator x/y) on two floors of a building. A token, when
 * given, is sent instead of the app key and licence.
 */
public class RouteQuery {
    public String buildingId;
    public int startFloor;
    public double startX;
    public double startY;
    public int endFloor;
    public double endX;
    public double endY;
    public String token;
    public String appKey;
    public String license;
}
