/*
 * Holds one point of interest as a mostly write-only record. Every field has a setter, but only
 * the floor number, label position, name and POI id can be read back, so the other values are
 * stored without any reader in this class.
 */
package app.map.data;

/**
 * A point of interest from a building's POI database (table POI).
 */
public class Poi {
    private String buildingId;
    private int categoryId;
    /**
     * The floor id, floor name and floor number are each set on their own, and nothing keeps the
     * three consistent.
     */
    private String floorId;
    private String floorName;
    private int floorNumber;
    private String geoId;
    private double labelX;
    private double labelY;
    private int layer;
    private String name;
    private String poiId;
    private int symbolId;
    /**
     * The extrusion values are stored unchecked, so a zero or negative base or height is kept
     * exactly as passed.
     */
    private int extrusion;
    private double extrusionBase;
    private double extrusionHeight;
    private String nameEn;
    private String retrieval;

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    /**
     * Reads 0 until setFloorNumber is called, and 0 looks like a real floor number.
     */
    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setGeoId(String geoId) {
        this.geoId = geoId;
    }

    public double getLabelX() {
        return labelX;
    }

    public void setLabelX(double labelX) {
        this.labelX = labelX;
    }

    public double getLabelY() {
        return labelY;
    }

    public void setLabelY(double labelY) {
        this.labelY = labelY;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * Returns null until setName has been called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setSymbolId(int symbolId) {
        this.symbolId = symbolId;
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

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setRetrieval(String retrieval) {
        this.retrieval = retrieval;
    }
}
