package app.map.api.query;

/**
 * Query for a building's CBM (floors and rooms). A token, when given, is sent instead of the app key and licence.
 */
public class CbmQuery {
    public String buildingId;
    public String token;
    public String appKey;
    public String license;
}
