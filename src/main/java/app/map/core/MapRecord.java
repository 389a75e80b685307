package app.map.core;

/**
 * One map (building) as loaded from the local map files or the map service.
 * Local maps are stored under root/buildingId/mapId/, where buildingId is the first four
 * characters of the map id.
 */
public class MapRecord {
    private String id;
    private String buildingId;
    private String mapId;
    private String buildingName;
    private String mapName;
    private String version;
    private String floor;
    private String floorCode;
    private String thumbnailUrl;
    private String owner;
    private int status;
    private int sequence;
    private int rank;
    private int floorNumber;
    private Position position;
    private TileSpec gridSize;

    /**
     * Latitude and longitude of the map.
     */
    public class Position {
        private double latitude;
        private double longitude;

        public Position(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * Size of the grid in which the floors lie side by side in the map's plane (the route network
     * puts floor n at (n - 1) * width in x).
     */
    public static class TileSpec {
        private double width;
        private double height;

        public TileSpec(double width, double height) {
            this.width = width;
            this.height = height;
        }

        public double getWidth() {
            return width;
        }

        public double getHeight() {
            return height;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public TileSpec getGridSize() {
        return gridSize;
    }

    public void setGridSize(TileSpec gridSize) {
        this.gridSize = gridSize;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
