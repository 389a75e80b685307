/*
 * Searches a per-map SQLite database of POIs, either by distance from a point on one floor or by a
 * substring of the name. Each query opens the database if needed and turns every result row into a
 * Poi. It then closes the cursor and the database. The list is returned as is, or thinned by
 * removeDuplicates when dedupTolerance is not negative. The database path is fixed in the
 * constructor from the map id.
 */
package app.map.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.stat.Statistics;

import org.locationtech.jts.geom.Coordinate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PoiSearcher {
    private String dbPath;// poi 数据库路径
    /**
     * A negative value turns deduplication off; nothing in this class assigns it, so queryPois
     * returns rows unfiltered.
     */
    private double dedupTolerance = -1.0d;
    private SQLiteDatabase database;
    private String mapId;


    /**
     * The first four characters of the map id choose the storage directory, so the id needs at
     * least four characters or substring throws. For id "ABCD0001", the directory comes from
     * dirFor("ABCD", "ABCD0001") and the file is ABCD0001_POI.db.
     */
    public PoiSearcher(String mapId) {
        this.mapId = mapId;
        String prefix = mapId.substring(0, 4);
        this.dbPath = StorageDirs.dirFor(prefix, mapId) + File.separator + mapId + "_POI.db";
    }

    /**
     * Keeps the first occurrence of each POI. A later POI is dropped when an already-kept one has
     * the same floor, an equal name, and label coordinates within dedupTolerance on both axes.
     * With tolerance 0.5, same-named POIs on one floor at (10, 10) and (10.4, 9.7) merge, while
     * one at (10.6, 10) is kept. Each candidate is compared with the whole result so far, so the
     * cost grows quadratically. Names of kept POIs must be non-null for the equals call.
     */
    private List<Poi> removeDuplicates(List<Poi> original) {
        List<Poi> result = new ArrayList<>();
        for (Poi poi : original) {
            boolean addon = true;
            for (Poi f : result) {
                if ((((f.getFloorNumber() == poi.getFloorNumber()) && f.getName().equals(poi.getName())) && Math.abs(f.getLabelX() - poi.getLabelX()) <= this.dedupTolerance) && Math.abs(f.getLabelY() - poi.getLabelY()) <= this.dedupTolerance) {
                    addon = false;
                    break;
                }
            }
            if (addon) {
                result.add(poi);
            }
        }
        return result;
    }

    /**
     * Must follow openDatabase; the database field has to be non-null here.
     */
    private void closeDatabase() {
        if (database.isOpen()) {
            database.close();
        }
    }

    /**
     * Reopens only when there is no handle yet or the last one was closed, which is the case after
     * every query. openOrCreateDatabase creates an empty file when none exists at dbPath; with no
     * POI table in it, the query then throws.
     */
    private void openDatabase() {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openOrCreateDatabase(this.dbPath, null);
        }
    }

    /**
     * Compares squared distance against radius squared, so the SQL needs no square root, and sorts
     * nearest first. With center (5, 5) and radius 3, the limit is 9: a POI at (7, 7) scores 8 and
     * passes, while one at (8, 8) scores 18 and is excluded. A null center drops the distance test
     * and returns every POI on the floor.
     */
    public List<Poi> searchNearby(Coordinate center, double radius, Integer floor) {
        String sql = "";
        if (center != null) {
            sql = "select * from POI " +
                    "where floor_number =" + floor + " and (LABEL_X-" + center.getX() + ")*(LABEL_X-" + center.getX() + ")" +
                    "+(LABEL_Y-" + center.getY() + ")*(LABEL_Y-" + center.getY() + ")<= " + radius * radius + " " +
                    "order by (LABEL_X-" + center.getX() + ")*(LABEL_X-" + center.getX() + ")+(LABEL_Y-" + center.getY() + ")*(LABEL_Y-" + center.getY() + ")";
        } else {
            sql = "select * from POI where floor_number =" + floor;
        }
        return queryPois(sql);
    }

    /**
     * The array must hold at least two values, read as x then y.
     */
    public List<Poi> searchNearby(double[] center, double radius, Integer floor) {
        return searchNearby(new Coordinate(center[0], center[1]), radius, floor);
    }

    public List<Poi> searchByName(String name) {
        // Single quotes are removed before the text is used. If nothing is left, every POI is
        // returned unsorted and no search is logged. A null name throws.
        String nameStr = name.replace("'", "");
        String sql = "select * from POI ";
        String[] args = null;
        if (nameStr.length() > 0) {
            // Wrapping the text in % matches it anywhere in the name. The value is bound as a
            // parameter, and results are ordered by name, then floor.
            sql = "select * from POI where name like ? order by name,floor_number";
            args = new String[]{"%" + nameStr + "%"};
            // poi 关键字搜索统计
            Statistics.logKeySearch(mapId, nameStr);
        }
        return queryPois(sql, args);
    }

    public List<Poi> queryPois(String sql) {
        return queryPois(sql, null);
    }

    /**
     * Each column is looked up by name on every row. moveToFirst is false for an empty result,
     * which gives an empty list. The database is closed after every call, so the next query
     * reopens it.
     */
    private List<Poi> queryPois(String sql, String[] args) {
        List<Poi> pois = new ArrayList();
        openDatabase();
        Cursor cursor = this.database.rawQuery(sql, args);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                Poi poi = new Poi();

                poi.setBuildingId(cursor.getString(cursor.getColumnIndex("BUILDING_ID")));
                poi.setCategoryId(cursor.getInt(cursor.getColumnIndex("CATEGORY_ID")));
                poi.setFloorId(cursor.getString(cursor.getColumnIndex("FLOOR_ID")));
                poi.setFloorName(cursor.getString(cursor.getColumnIndex("FLOOR_NAME")));
                poi.setFloorNumber(cursor.getInt(cursor.getColumnIndex("FLOOR_NUMBER")));
                poi.setGeoId(cursor.getString(cursor.getColumnIndex("GEO_ID")));
                poi.setLabelX(cursor.getDouble(cursor.getColumnIndex("LABEL_X")));
                poi.setLabelY(cursor.getDouble(cursor.getColumnIndex("LABEL_Y")));
                poi.setLayer(cursor.getInt(cursor.getColumnIndex("POI_LAYER")));
                poi.setName(cursor.getString(cursor.getColumnIndex("NAME")));
                poi.setPoiId(cursor.getString(cursor.getColumnIndex("POI_ID")));
                poi.setSymbolId(cursor.getInt(cursor.getColumnIndex("SYMBOL_ID")));

                // Only EXTRUSION is tested. NAME_EN and RETRIEVAL are read in the same branch, so
                // in a table without EXTRUSION they stay unset along with the extrusion values.
                if (cursor.getColumnIndex("EXTRUSION") != -1) { //有拉伸字段
                    poi.setExtrusion(cursor.getInt(cursor.getColumnIndex("EXTRUSION")));
                    poi.setExtrusionBase(cursor.getDouble(cursor.getColumnIndex("EXTRUSION_BASE")));
                    poi.setExtrusionHeight(cursor.getDouble(cursor.getColumnIndex("EXTRUSION_HEIGHT")));
                    poi.setNameEn(cursor.getString(cursor.getColumnIndex("NAME_EN")));
                    poi.setRetrieval(cursor.getString(cursor.getColumnIndex("RETRIEVAL")));
                }

                pois.add(poi);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        closeDatabase();
        // With the default tolerance of -1, the list is returned exactly as read.
        return dedupTolerance < 0.0d ? pois : removeDuplicates(pois);
    }

}
