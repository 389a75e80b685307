package app.map.api.query;

/**
 * Query for a building's vector tile set. A token, when given, is sent instead of the app key and licence.
 */
public class TileQuery {
    public String buildingId;
    public String token;
    public String appKey;
    public String license;
}
