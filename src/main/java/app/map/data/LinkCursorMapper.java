/*
 * Maps routing-link rows from an Android Cursor into Building objects. readLinks walks the cursor
 * forward with moveToNext. For each row, readLink resolves column positions by name through
 * columnIndexes and then copies the row's values through bindLink. The cursor stays owned by the
 * caller: nothing here closes it or resets its position.
 */
package app.map.data;

import android.database.Cursor;

import app.map.data.feature.Building;

import java.util.ArrayList;

public class LinkCursorMapper {

    /**
     * Holds one column index per link field, filled by columnIndexes and read by bindLink; the
     * fields are package-visible and start at 0 until set.
     */
    public static class LinkColumns {
        int idColumn;
        int buildingIdColumn;
        int geometryColumn;
        int lengthColumn;
        int virtualColumn;
        int oneWayColumn;
        int newLinkIdColumn;
        int newHeadNodeColumn;
        int newEndNodeColumn;
        int linkNameColumn;
        int floorColumn;
        int levelColumn;
        int reverseColumn;
        int roomIdColumn;
        int openColumn;
        int openTimeColumn;
        int allowSnapColumn;
        int linkTypeColumn;
    }

    public static ArrayList<Building> readLinks(Cursor cursor) {
        ArrayList<Building> links = new ArrayList<>();
        // Reading starts after the cursor's current position, so a fresh cursor, positioned before
        // the first row, yields every row. A cursor already at its end yields an empty list.
        while (cursor.moveToNext()) {
            Building link = readLink(cursor);
            links.add(link);
        }

        return links;
    }

    public static Building readLink(Cursor cursor) {
        // Column indexes are looked up again on every call, so this works on its own for a single
        // row the caller has already positioned.
        LinkColumns columns = columnIndexes(cursor);
        return bindLink(cursor, columns);
    }

    /**
     * Columns are matched by name; Cursor.getColumnIndex gives -1 for a name the query did not
     * select, and that -1 is stored unchanged.
     */
    public static LinkColumns columnIndexes(Cursor cursor) {
        LinkColumns columns = new LinkColumns();

        columns.idColumn = cursor.getColumnIndex("_id");
        columns.buildingIdColumn = cursor.getColumnIndex("BUILDING_ID");
        columns.geometryColumn = cursor.getColumnIndex("GEOMETRY");
        columns.lengthColumn = cursor.getColumnIndex("LENGTH");
        columns.virtualColumn = cursor.getColumnIndex("VIRTUAL");
        columns.oneWayColumn = cursor.getColumnIndex("ONE_WAY");
        columns.newLinkIdColumn = cursor.getColumnIndex("NEW_LINK_ID");
        columns.newHeadNodeColumn = cursor.getColumnIndex("NEW_HEAD_NODE");
        columns.newEndNodeColumn = cursor.getColumnIndex("NEW_END_NODE");
        columns.linkNameColumn = cursor.getColumnIndex("LINK_NAME");
        columns.floorColumn = cursor.getColumnIndex("FLOOR");
        columns.levelColumn = cursor.getColumnIndex("LEVEL");
        columns.reverseColumn = cursor.getColumnIndex("REVERSE");
        columns.roomIdColumn = cursor.getColumnIndex("ROOM_ID");
        columns.openColumn = cursor.getColumnIndex("OPEN");
        columns.openTimeColumn = cursor.getColumnIndex("OPEN_TIME");
        columns.allowSnapColumn = cursor.getColumnIndex("ALLOW_SNAP");
        columns.linkTypeColumn = cursor.getColumnIndex("LINK_TYPE");

        return columns;
    }

    /**
     * Reads only the row the cursor is on now. VIRTUAL, ONE_WAY, REVERSE, OPEN and ALLOW_SNAP are
     * read as ints rather than booleans, while OPEN_TIME and LINK_TYPE are read as strings.
     */
    public static Building bindLink(Cursor cursor, LinkColumns columns) {
        Building link = new Building();

        link.setId(cursor.getInt(columns.idColumn));
        link.setBuildingId(cursor.getString(columns.buildingIdColumn));
        link.setGeometry(cursor.getBlob(columns.geometryColumn));
        link.setLength(cursor.getDouble(columns.lengthColumn));
        link.setVirtual(cursor.getInt(columns.virtualColumn));
        link.setOneWay(cursor.getInt(columns.oneWayColumn));
        link.setNewLinkId(cursor.getString(columns.newLinkIdColumn));
        link.setNewHeadNode(cursor.getString(columns.newHeadNodeColumn));
        link.setNewEndNode(cursor.getString(columns.newEndNodeColumn));
        link.setLinkName(cursor.getString(columns.linkNameColumn));
        link.setFloor(cursor.getInt(columns.floorColumn));
        link.setLevel(cursor.getInt(columns.levelColumn));
        link.setReverse(cursor.getInt(columns.reverseColumn));
        link.setRoomId(cursor.getString(columns.roomIdColumn));
        link.setOpen(cursor.getInt(columns.openColumn));
        link.setOpenTime(cursor.getString(columns.openTimeColumn));
        link.setAllowSnap(cursor.getInt(columns.allowSnapColumn));
        link.setLinkType(cursor.getString(columns.linkTypeColumn));

        return link;
    }
}
