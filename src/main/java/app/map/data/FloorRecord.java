/*
 * Holds one floor listing from the map service as fields exposed only through getters, with no
 * setters, so nothing in this class changes them once the object is filled.
 */
package app.map.data;

/**
 * One floor of a building as the map service lists it.
 */
public class FloorRecord {
    private String buildingId;
    private String buildingName;
    private String mapId;
    private String mapName;
    private String floorCode;
    private int rank;
    private double latitude;
    private double longitude;
    private int sequence;
    /**
     * The floorNumber and floorCode fields are kept separately, and this class does not check them
     * against each other.
     */
    private int floorNumber;
    private String thumbnailUrl;
    private int status;
    private String owner;
    /**
     * Here the version is an int, while CbmRoom and MapRecord keep it as a String, so comparing
     * versions across these types needs a conversion.
     */
    private int version;
    private String description;
    /**
     * Numeric fields that are never filled stay 0, so a zero width or height looks the same as a
     * missing one.
     */
    private double width;
    private double height;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getMapId() {
        return mapId;
    }

    public String getMapName() {
        return mapName;
    }

    public String getFloorCode() {
        return floorCode;
    }

    public int getRank() {
        return rank;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSequence() {
        return sequence;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getOwner() {
        return owner;
    }

    public int getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
