/*
 * Holds the attributes of one map feature: string identifiers, floor, names, shape measures, a
 * label point, display levels, geometry bytes and extrusion settings. Each value is assigned
 * through its own setter with no checks, and any field left unset keeps Java's default (0, 0.0 or
 * null).
 */
package app.map.data.feature;

/**
 * A map feature row (room, facility, label...) of the map database's FEATURE table.
 */
public class LineFeature {
    /**
     * The only identifier held as an int; the other ids are strings.
     */
    private int id;
    private String objectId;
    private String geoId;
    private String poiId;
    private String floorId;
    private String buildingId;
    private String categoryId;
    private String name;
    private int symbolId;
    private int floorNumber;
    private String floorName;
    private double shapeLength;
    private double shapeArea;
    /**
     * The label point is stored as two separate doubles; an unset point reads as (0.0, 0.0), which
     * cannot be told apart from a label really placed at the origin.
     */
    private double labelX;
    private double labelY;
    private int layer;
    /**
     * setLevelMax and setLevelMin accept any pair of ints; their relative order is not enforced in
     * this class.
     */
    private int levelMax;
    private int levelMin;
    /**
     * The geometry array is kept as passed, not copied, so later writes to the caller's array show
     * through here.
     */
    private byte[] geometry;
    private String retrieval;
    /**
     * An int setting alongside the three double extrusion values (base, height, opacity), each set
     * independently.
     */
    private int extrusion;
    private double extrusionBase;
    private double extrusionHeight;
    private double extrusionOpacity;
    /**
     * Kept apart from name, so setting one never changes the other.
     */
    private String nameEn;
    private String roomNum;

    public void setId(int id) {
        this.id = id;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setGeoId(String geoId) {
        this.geoId = geoId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setShapeLength(double shapeLength) {
        this.shapeLength = shapeLength;
    }

    public void setShapeArea(double shapeArea) {
        this.shapeArea = shapeArea;
    }

    public void setLabelX(double labelX) {
        this.labelX = labelX;
    }

    public void setLabelY(double labelY) {
        this.labelY = labelY;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setLevelMax(int levelMax) {
        this.levelMax = levelMax;
    }

    public void setLevelMin(int levelMin) {
        this.levelMin = levelMin;
    }

    public void setGeometry(byte[] geometry) {
        this.geometry = geometry;
    }

    public void setRetrieval(String retrieval) {
        this.retrieval = retrieval;
    }

    public void setExtrusion(int extrusion) {
        this.extrusion = extrusion;
    }

    public void setExtrusionBase(double extrusionBase) {
        this.extrusionBase = extrusionBase;
    }

    public void setExtrusionHeight(double extrusionHeight) {
        this.extrusionHeight = extrusionHeight;
    }

    public void setExtrusionOpacity(double extrusionOpacity) {
        this.extrusionOpacity = extrusionOpacity;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}
