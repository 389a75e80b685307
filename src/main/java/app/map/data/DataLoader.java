package app.map.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.map.core.MapRecord;
import app.map.data.feature.Building;
import app.map.data.feature.LineFeature;
import app.map.data.feature.Node;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

/**
 * Loads local map data.
 * The static load reads a map's record from its map file (root/prefix/mapId/mapId.tymap, MAP line
 * "MAP  mapId  buildingName  version  gridWidth  gridHeight", TAB separated) behind the map licence
 * check. An instance reads the route tables FEATURE, NODE and LINK of the map database
 * root/&lt;id&gt;TYMap.db.
 */
public class DataLoader {

    public interface Listener {
        /**
         * uuid is null for a map read from the local files.
         */
        void onSuccess(String mapId, String uuid, MapRecord record);

        void onError(Error e);
    }

    private String dbPath;
    private SQLiteDatabase database;

    public DataLoader(String id) {
        this.dbPath = FilePaths.namedDbPath(id);
    }

    /**
     * The map licence (native check for the map file, the app key and the map version) must be
     * valid and not expired; otherwise the listener gets the error and nothing is loaded.
     */
    public static void load(Context context, String mapId, String apiKey, Listener listener) {
        MapRecord record = new MapRecord();
        record.setId(mapId);
        record.setMapId(mapId);
        record.setBuildingId(mapId.substring(0, 4));
        String mapFile = FilePaths.mapFilePath(record);
        String[] header = readMapLine(mapFile);
        if (header == null) {
            listener.onError(new Error("map file not found: " + mapFile));
            return;
        }
        record.setBuildingName(header[2]);
        record.setVersion(header[3]);
        record.setGridSize(new MapRecord.TileSpec(Double.parseDouble(header[4]), Double.parseDouble(header[5])));

        Date expiry = SdkLicense.getExpiryDate(mapFile, apiKey, record.getVersion());
        if (!SdkLicense.isValid(mapFile, apiKey, record.getVersion()) || expiry == null || expiry.before(new Date())) {
            listener.onError(new Error("map licence invalid or expired: " + mapId));
            return;
        }
        listener.onSuccess(mapId, null, record);
    }

    /**
     * The fields of the file's MAP line, or null when the file cannot be read or has none.
     */
    private static String[] readMapLine(String mapFile) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(mapFile), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if ("MAP".equals(fields[0]) && fields.length >= 6) {
                    return fields;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void open() {
        database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    public void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }

    public ArrayList<LineFeature> readLineFeatures() {
        Cursor cursor = database.rawQuery("select * from FEATURE", null);
        ArrayList<LineFeature> features = CursorMapper.mapRows(cursor);
        cursor.close();
        return features;
    }

    public ArrayList<Node> readNodes() {
        Cursor cursor = database.rawQuery("select * from NODE", null);
        ArrayList<Node> nodes = NodeCursorMapper.readNodes(cursor);
        cursor.close();
        return nodes;
    }

    /**
     * The route links (read as Building records).
     */
    public ArrayList<Building> readBuildings() {
        Cursor cursor = database.rawQuery("select * from LINK", null);
        ArrayList<Building> links = LinkCursorMapper.readLinks(cursor);
        cursor.close();
        return links;
    }
}
