/*
 * Holds one row of the route network's LINK table: its ids, raw geometry bytes, length, direction
 * and floor values, and opening data. Only the geometry, length, oneWay, head and end node ids and
 * floor can be read back, and every other field is set but never exposed here.
 */
package app.map.data.feature;

/**
 * A link row of the route network (LINK table): a walkable line from its head node to its end node.
 */
public class Building {
    private int id;
    private String buildingId;
    /**
     * The geometry is kept as the very array passed to setGeometry, not a copy, so later changes
     * to that array by the caller show through.
     */
    private byte[] geometry;
    private double length;
    private int virtual;
    /**
     * oneWay and reverse are ints rather than booleans, and their values are not checked here.
     */
    private int oneWay;
    private String newLinkId;
    /**
     * The head and end nodes are held as String ids, while the row's own id is an int.
     */
    private String newHeadNode;
    private String newEndNode;
    private String linkName;
    private int floor;
    private int level;
    private int reverse;
    private String roomId;
    private int open;
    private String openTime;
    private int allowSnap;
    private String linkType;

    public void setId(int id) {
        this.id = id;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes this link's
     * geometry.
     */
    public byte[] getGeometry() {
        return geometry;
    }

    public void setGeometry(byte[] geometry) {
        this.geometry = geometry;
    }

    /**
     * Reads 0 until setLength has been called.
     */
    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setVirtual(int virtual) {
        this.virtual = virtual;
    }

    public int getOneWay() {
        return oneWay;
    }

    public void setOneWay(int oneWay) {
        this.oneWay = oneWay;
    }

    public void setNewLinkId(String newLinkId) {
        this.newLinkId = newLinkId;
    }

    public String getNewHeadNode() {
        return newHeadNode;
    }

    public void setNewHeadNode(String newHeadNode) {
        this.newHeadNode = newHeadNode;
    }

    public String getNewEndNode() {
        return newEndNode;
    }

    public void setNewEndNode(String newEndNode) {
        this.newEndNode = newEndNode;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setReverse(int reverse) {
        this.reverse = reverse;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setAllowSnap(int allowSnap) {
        this.allowSnap = allowSnap;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }
}
