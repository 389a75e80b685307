package app.map.api.query;

/**
 * Query for a building's licence.
 */
public class LicenseQuery {
    public String buildingId;
    public String appKey;
}
