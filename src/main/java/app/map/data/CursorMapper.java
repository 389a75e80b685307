/*
 * Turns rows of an Android database cursor into LineFeature objects. readColumnIndexes looks up
 * each expected column name once per cursor and stores the positions in a ColumnIndexes record.
 * mapRow then reads the row under the cursor through those positions. mapRows ties the two
 * together: it resolves the indexes once and then walks the remaining rows. The stored positions
 * belong to the cursor they were read from, so a ColumnIndexes is only meaningful for cursors with
 * the same column layout.
 */
package app.map.data;

import android.database.Cursor;

import app.map.data.feature.LineFeature;

import java.util.ArrayList;

public class CursorMapper {
    /**
     * Column positions for one cursor, filled by readColumnIndexes; a field holds -1 when
     * getColumnIndex did not find that name.
     */
    public static class ColumnIndexes {
        int idColumn;
        int objectIdColumn;
        int geoIdColumn;
        int poiIdColumn;
        int floorIdColumn;
        int buildingIdColumn;
        int categoryIdColumn;
        int nameColumn;
        int symbolIdColumn;
        int floorNumberColumn;
        int floorNameColumn;
        int shapeLengthColumn;
        int shapeAreaColumn;
        int labelXColumn;
        int labelYColumn;
        int layerColumn;
        int levelMaxColumn;
        int levelMinColumn;
        int geometryColumn;
        int extrusionColumn;
        int extrusionBaseColumn;
        int extrusionHeightColumn;
        int extrusionOpacityColumn;
        int nameEnColumn;
        int retrievalColumn;
        int roomNumColumn;
    }
    /**
     * Reads only the row the cursor is positioned on; the caller must have moved it there, as
     * mapRows does with moveToNext. Each field uses the integer, string, double or blob getter
     * matching its setter, so the cursor converts stored values to that type. Apart from the
     * extrusion group, every column looked up in readColumnIndexes is expected to be present.
     */
    public static LineFeature mapRow(Cursor cursor, ColumnIndexes columnIndexes) {
        LineFeature feature = new LineFeature();
        feature.setId(cursor.getInt(columnIndexes.idColumn));
        feature.setObjectId(cursor.getString(columnIndexes.objectIdColumn));
        feature.setGeoId(cursor.getString(columnIndexes.geoIdColumn));
        feature.setPoiId(cursor.getString(columnIndexes.poiIdColumn));
        feature.setFloorId(cursor.getString(columnIndexes.floorIdColumn));
        feature.setBuildingId(cursor.getString(columnIndexes.buildingIdColumn));
        feature.setCategoryId(cursor.getString(columnIndexes.categoryIdColumn));
        feature.setName(cursor.getString(columnIndexes.nameColumn));
        feature.setSymbolId(cursor.getInt(columnIndexes.symbolIdColumn));
        feature.setFloorNumber(cursor.getInt(columnIndexes.floorNumberColumn));
        feature.setFloorName(cursor.getString(columnIndexes.floorNameColumn));
        feature.setShapeLength(cursor.getDouble(columnIndexes.shapeLengthColumn));
        feature.setShapeArea(cursor.getDouble(columnIndexes.shapeAreaColumn));
        feature.setLabelX(cursor.getDouble(columnIndexes.labelXColumn));
        feature.setLabelY(cursor.getDouble(columnIndexes.labelYColumn));
        feature.setLayer(cursor.getInt(columnIndexes.layerColumn));
        feature.setLevelMax(cursor.getInt(columnIndexes.levelMaxColumn));
        feature.setLevelMin(cursor.getInt(columnIndexes.levelMinColumn));
        feature.setGeometry(cursor.getBlob(columnIndexes.geometryColumn));
        feature.setRetrieval(cursor.getString(columnIndexes.retrievalColumn));
        // 拉伸相关字段只在存在 EXTRUSION 列时读取
        if (columnIndexes.extrusionColumn != -1) {
            feature.setExtrusion(cursor.getInt(columnIndexes.extrusionColumn));
            feature.setExtrusionBase(cursor.getDouble(columnIndexes.extrusionBaseColumn));
            feature.setExtrusionHeight(cursor.getDouble(columnIndexes.extrusionHeightColumn));
            feature.setExtrusionOpacity(cursor.getDouble(columnIndexes.extrusionOpacityColumn));
        }
        feature.setNameEn(cursor.getString(columnIndexes.nameEnColumn));
        feature.setRoomNum(cursor.getString(columnIndexes.roomNumColumn));
        return feature;
    }

    /**
     * Resolves every column name the mapper uses in one pass, so mapRow does no name lookups per
     * row; a missing name yields -1, which mapRow only checks for EXTRUSION.
     */
    public static ColumnIndexes readColumnIndexes(Cursor cursor) {
        ColumnIndexes idx = new ColumnIndexes();
         idx.idColumn = cursor.getColumnIndex("_id");
         idx.objectIdColumn = cursor.getColumnIndex("OBJECT_ID");
         idx.geoIdColumn = cursor.getColumnIndex("GEO_ID");
         idx.poiIdColumn = cursor.getColumnIndex("POI_ID");
         idx.floorIdColumn = cursor.getColumnIndex("FLOOR_ID");
         idx.buildingIdColumn = cursor.getColumnIndex("BUILDING_ID");
         idx.categoryIdColumn = cursor.getColumnIndex("CATEGORY_ID");
         idx.nameColumn = cursor.getColumnIndex("NAME");
         idx.symbolIdColumn = cursor.getColumnIndex("SYMBOL_ID");
         idx.floorNumberColumn = cursor.getColumnIndex("FLOOR_NUMBER");
         idx.floorNameColumn = cursor.getColumnIndex("FLOOR_NAME");
         idx.shapeLengthColumn = cursor.getColumnIndex("SHAPE_LENGTH");
         idx.shapeAreaColumn = cursor.getColumnIndex("SHAPE_AREA");
         idx.labelXColumn = cursor.getColumnIndex("LABEL_X");
         idx.labelYColumn = cursor.getColumnIndex("LABEL_Y");
         idx.layerColumn = cursor.getColumnIndex("LAYER");
         idx.levelMaxColumn = cursor.getColumnIndex("LEVEL_MAX");
         idx.levelMinColumn = cursor.getColumnIndex("LEVEL_MIN");
         idx.geometryColumn = cursor.getColumnIndex("GEOMETRY");
         idx.retrievalColumn = cursor.getColumnIndex("RETRIEVAL");
         idx.extrusionColumn = cursor.getColumnIndex("EXTRUSION");
         idx.extrusionBaseColumn = cursor.getColumnIndex("EXTRUSION_BASE");
         idx.extrusionHeightColumn = cursor.getColumnIndex("EXTRUSION_HEIGHT");
         idx.extrusionOpacityColumn = cursor.getColumnIndex("EXTRUSION_OPACITY");
         idx.nameEnColumn = cursor.getColumnIndex("NAME_EN");
         idx.roomNumColumn = cursor.getColumnIndex("ROOM_NUM");
        return idx;
    }

    /**
     * Reading starts after the cursor's current position, because moveToNext advances before the
     * first read. A fresh cursor, positioned before its first row, therefore yields every row, and
     * an empty cursor yields an empty list. The cursor is left open for the caller to close.
     */
    public static ArrayList<LineFeature> mapRows(Cursor cursor) {
        ArrayList<LineFeature> features = new ArrayList();
        ColumnIndexes idx = readColumnIndexes(cursor);
        while (cursor.moveToNext()) {
            LineFeature feature = mapRow(cursor, idx);
            features.add(feature);
        }
        return features;
    }

}
