package app.map.api.response;

/**
 * Answer of the tile request: where the building's vector tiles are
 * (baseUrl/path/vectortile/tileSetId/{z}/{x}/{y}.pbf).
 */
public class TileResponse extends MapResponse {
    private String baseUrl;
    private String path;
    private String tileSetId;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public String getTileSetId() {
        return tileSetId;
    }
}
