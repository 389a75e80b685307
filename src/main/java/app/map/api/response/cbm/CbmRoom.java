/*
 * Carries one room of a CBM answer as fields that are only read here: ids, names, version, floor
 * data, position and display attributes, with a getter for each and no setter.
 */
package app.map.api.response.cbm;

/**
 * One room (map) of a CBM answer.
 */
public class CbmRoom {
    private String mapId;
    private String buildingName;
    private String version;
    /**
     * The floor is kept as text, while floorNumber and floorCode are separate fields, and nothing
     * in this class relates them.
     */
    private String floor;
    private String mapName;
    private int status;
    /**
     * A field that is never filled keeps the Java default, so a latitude or longitude of 0 cannot
     * be told apart from a missing position.
     */
    private double latitude;
    private double longitude;
    /**
     * Sequence and rank are plain ints, and nothing here orders the rooms by them.
     */
    private int sequence;
    private String thumbnailUrl;
    private String owner;
    private String floorCode;
    private int rank;
    private int floorNumber;

    public String getMapId() {
        return mapId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getVersion() {
        return version;
    }

    public String getFloor() {
        return floor;
    }

    public String getMapName() {
        return mapName;
    }

    public int getStatus() {
        return status;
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

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getOwner() {
        return owner;
    }

    public String getFloorCode() {
        return floorCode;
    }

    public int getRank() {
        return rank;
    }

    public int getFloorNumber() {
        return floorNumber;
    }
}
