/*
 * Holds one route network node row, filled through setters. RouteGraph reads four of its values:
 * it keeps the nodes whose isSwitching is 1, groups them by switchingId, and joins each pair in a
 * group that sits on different floors by their newNodeId, using floor as the edge's floor. The
 * other fields are stored but not read by the shown code.
 */
package app.map.data.feature;

/**
 * A node row of the route network (NODE table): a point where links meet; switching nodes with the same
 * switching id join floors (lifts, stairs).
 */
public class Node {
    private int id;
    private String buildingId;
    /**
     * The array is stored as passed, not copied.
     */
    private byte[] geometry;
    private int virtual;
    /**
     * The string under which RouteGraph finds this node in its edge map; a switching edge only
     * connects to the links if this equals the head or end node ids those links carry.
     */
    private String newNodeId;
    private String nodeName;
    private String categoryId;
    /**
     * Compared with != in RouteGraph, so two switching nodes with the same floor value are never
     * joined to each other.
     */
    private int floor;
    private int level;
    /**
     * Only the value 1 makes RouteGraph treat the node as switching; 0 or any other int leaves it
     * out of every group.
     */
    private int isSwitching;
    /**
     * Nodes with equal switchingId form one group regardless of building, since the grouping key
     * is this int alone.
     */
    private int switchingId;
    private int direction;
    private int nodeType;
    private int open;
    private String openTime;
    private String roomId;

    public void setId(int id) {
        this.id = id;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setGeometry(byte[] geometry) {
        this.geometry = geometry;
    }

    public void setVirtual(int virtual) {
        this.virtual = virtual;
    }

    public String getNewNodeId() {
        return newNodeId;
    }

    public void setNewNodeId(String newNodeId) {
        this.newNodeId = newNodeId;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public int getIsSwitching() {
        return isSwitching;
    }

    public void setIsSwitching(int isSwitching) {
        this.isSwitching = isSwitching;
    }

    public int getSwitchingId() {
        return switchingId;
    }

    public void setSwitchingId(int switchingId) {
        this.switchingId = switchingId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
