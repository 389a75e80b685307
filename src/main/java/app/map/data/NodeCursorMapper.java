/*
 * Maps routing-node rows from an Android Cursor into Node objects. readNodes resolves every column
 * position once with columnIndexes, then calls bindNode for each row as it moves the cursor
 * forward. Closing the cursor and choosing its start position are left to the caller.
 */
package app.map.data;

import android.database.Cursor;

import app.map.data.feature.Node;

import java.util.ArrayList;

public class NodeCursorMapper {

    /**
     * Per-field column indexes filled by columnIndexes; one instance is shared by every row of a
     * readNodes call.
     */
    public static class NodeColumns {
        int idColumn;
        int buildingIdColumn;
        int geometryColumn;
        int virtualColumn;
        int newNodeIdColumn;
        int nodeNameColumn;
        int categoryIdColumn;
        int floorColumn;
        int levelColumn;
        int isSwitchingColumn;
        int switchingIdColumn;
        int directionColumn;
        int nodeTypeColumn;
        int openColumn;
        int openTimeColumn;
        int roomIdColumn;
    }

    public static ArrayList<Node> readNodes(Cursor cursor) {
        ArrayList<Node> nodes = new ArrayList<>();

        // Indexes are resolved once before the loop, which relies on every row of the cursor
        // having the same column layout.
        NodeColumns columns = columnIndexes(cursor);
        // moveToNext begins after the current position, so a fresh cursor yields all rows and an
        // exhausted one yields an empty list.
        while (cursor.moveToNext()) {
            Node node = bindNode(cursor, columns);
            nodes.add(node);
        }

        return nodes;
    }

    /**
     * Lookup is by column name; a column missing from the query gets -1 from getColumnIndex.
     */
    public static NodeColumns columnIndexes(Cursor cursor) {
        NodeColumns columns = new NodeColumns();

        columns.idColumn = cursor.getColumnIndex("_id");
        columns.buildingIdColumn = cursor.getColumnIndex("BUILDING_ID");
        columns.geometryColumn = cursor.getColumnIndex("GEOMETRY");
        columns.virtualColumn = cursor.getColumnIndex("VIRTUAL");
        columns.newNodeIdColumn = cursor.getColumnIndex("NEW_NODE_ID");
        columns.nodeNameColumn = cursor.getColumnIndex("NODE_NAME");
        columns.categoryIdColumn = cursor.getColumnIndex("CATEGORY_ID");
        columns.floorColumn = cursor.getColumnIndex("FLOOR");
        columns.levelColumn = cursor.getColumnIndex("LEVEL");
        columns.isSwitchingColumn = cursor.getColumnIndex("IS_SWITCHING");
        columns.switchingIdColumn = cursor.getColumnIndex("SWITCHING_ID");
        columns.directionColumn = cursor.getColumnIndex("DIRECTION");
        columns.nodeTypeColumn = cursor.getColumnIndex("NODE_TYPE");
        columns.openColumn = cursor.getColumnIndex("OPEN");
        columns.openTimeColumn = cursor.getColumnIndex("OPEN_TIME");
        columns.roomIdColumn = cursor.getColumnIndex("ROOM_ID");

        return columns;
    }

    /**
     * Copies the current row only, and the cursor must already be on a valid row. SWITCHING_ID,
     * DIRECTION and NODE_TYPE are read as ints, while CATEGORY_ID and ROOM_ID are read as strings.
     */
    public static Node bindNode(Cursor cursor, NodeColumns columns) {
        Node node = new Node();

        node.setId(cursor.getInt(columns.idColumn));
        node.setBuildingId(cursor.getString(columns.buildingIdColumn));
        node.setGeometry(cursor.getBlob(columns.geometryColumn));
        node.setVirtual(cursor.getInt(columns.virtualColumn));
        node.setNewNodeId(cursor.getString(columns.newNodeIdColumn));
        node.setNodeName(cursor.getString(columns.nodeNameColumn));
        node.setCategoryId(cursor.getString(columns.categoryIdColumn));
        node.setFloor(cursor.getInt(columns.floorColumn));
        node.setLevel(cursor.getInt(columns.levelColumn));
        node.setIsSwitching(cursor.getInt(columns.isSwitchingColumn));
        node.setSwitchingId(cursor.getInt(columns.switchingIdColumn));
        node.setDirection(cursor.getInt(columns.directionColumn));
        node.setNodeType(cursor.getInt(columns.nodeTypeColumn));
        node.setOpen(cursor.getInt(columns.openColumn));
        node.setOpenTime(cursor.getString(columns.openTimeColumn));
        node.setRoomId(cursor.getString(columns.roomIdColumn));

        return node;
    }
}
