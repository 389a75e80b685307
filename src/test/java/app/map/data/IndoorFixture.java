package app.map.data;

import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.map.api.MapApi;
import app.map.core.MapRecord;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.zalvania.map.map3d.BRTMapView;
import com.zalvania.map.map3d.loader.MapDataLoader;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.model.MapInfo;
import com.zalvania.map.map3d.route.RouteChain;
import com.zalvania.map.map3d.route.RoutePlanner;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.zalvania.map.map3d.util.ModelConverter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import standin.MapServer;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.io.WKBWriter;

/**
 * Test data of one small building, map "ABCD0001" with two floors, written under the storage root where
 * the SDK looks for it: its POI database, its map file and its "V3" route database.
 * Corridors (floor-local metres from the south-west corner): floor 1 A(10,10) - B(50,10) - C(50,50) -
 * D(20,80); floor 2 E(50,50) - F(90,50) - G(90,10); a lift joins C and E.
 * Also the SDK tests' shared steps: the map server stand-in, the map loaded into a view behind the licence
 * check, a route planned, a map layer found.
 */
public final class IndoorFixture {
    public static final String MAP_ID = "ABCD0001";
    /** South-west corner of every floor, Web Mercator metres. */
    public static final double X0 = 12696000;
    public static final double Y0 = 2577000;
    static final double GRID_WIDTH = 200;
    static final double GRID_HEIGHT = 300;

    private IndoorFixture() {
    }

    public static File dir() {
        File dir = new File(StorageDirs.dirFor(MAP_ID.substring(0, 4), MAP_ID));
        dir.mkdirs();
        return dir;
    }

    public static BrtPoint point(int floor, double dx, double dy) {
        return new BrtPoint(floor, CoordinateUtils.toLatLng(X0 + dx, Y0 + dy));
    }

    /** <dir>/ABCD0001_POI.db, table POI with the columns PoiSearcher reads: name, floor, dx, dy, POI id. */
    public static void writePois() {
        File file = new File(dir(), MAP_ID + "_POI.db");
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE POI (BUILDING_ID TEXT, CATEGORY_ID INTEGER, FLOOR_ID TEXT, FLOOR_NAME TEXT,"
                + " FLOOR_NUMBER INTEGER, GEO_ID TEXT, LABEL_X REAL, LABEL_Y REAL, POI_LAYER INTEGER, NAME TEXT,"
                + " POI_ID TEXT, SYMBOL_ID INTEGER)");
        Object[][] pois = {
                {"Lift A", 2, 50, 50, "P2"},
                {"Lift A", 1, 50, 50, "P1"},
                {"Kiosk", 1, 50, 42, "P3"},
                {"Lift B", 1, 62, 50, "P4"},
                {"Toilet", 1, 20, 80, "P5"},
                {"Shop 12", 2, 90, 10, "P6"},
        };
        for (Object[] poi : pois) {
            ContentValues row = new ContentValues();
            row.put("BUILDING_ID", MAP_ID);
            row.put("NAME", (String) poi[0]);
            row.put("FLOOR_NUMBER", (Integer) poi[1]);
            row.put("FLOOR_NAME", poi[1] + "F");
            row.put("LABEL_X", X0 + (Integer) poi[2]);
            row.put("LABEL_Y", Y0 + (Integer) poi[3]);
            row.put("POI_ID", (String) poi[4]);
            db.insert("POI", null, row);
        }
        db.close();
    }

    private static String floorLine(int floor) {
        return "FLOOR\t" + floor + "\tF" + floor + "\t" + floor + "F\t100\t100\t" + X0 + "\t" + Y0 + "\t" + (X0 + 100) + "\t" + (Y0 + 100);
    }

    /** A network point: floor n lies at x + (n - 1) * grid width, y - grid height. */
    public static String net(int floor, double dx, double dy) {
        return (X0 + dx + (floor - 1) * GRID_WIDTH) + " " + (Y0 + dy - GRID_HEIGHT);
    }

    /** <dir>/ABCD0001.tymap: the MAP, FLOOR and ROUTE lines (plain format of NativeMapFile). */
    public static File writeMapFile() throws IOException {
        File file = new File(dir(), MAP_ID + ".tymap");
        String text = "MAP\t" + MAP_ID + "\tTest Plaza\tV2\t" + GRID_WIDTH + "\t" + GRID_HEIGHT + "\n"
                + floorLine(1) + "\n" + floorLine(2) + "\n"
                + "ROUTE\tLINESTRING (" + net(1, 10, 10) + ", " + net(1, 50, 10) + ", " + net(1, 50, 50) + ", " + net(1, 20, 80) + ")\n"
                + "ROUTE\tLINESTRING (" + net(1, 50, 50) + ", " + net(2, 50, 50) + ")\n"
                + "ROUTE\tLINESTRING (" + net(2, 50, 50) + ", " + net(2, 90, 50) + ", " + net(2, 90, 10) + ")\n";
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The map's record as the local loader reads it from the map file's MAP line. */
    public static MapRecord record(String version) {
        MapRecord record = new MapRecord();
        record.setId(MAP_ID);
        record.setMapId(MAP_ID);
        record.setBuildingId(MAP_ID.substring(0, 4));
        record.setBuildingName("Test Plaza");
        record.setVersion(version);
        record.setGridSize(new MapRecord.TileSpec(GRID_WIDTH, GRID_HEIGHT));
        return record;
    }

    /** The floors as the map view hands them to the route planner (read from the map file). */
    public static List<MapInfo> floors() {
        List<MapInfo> floors = new ArrayList<>();
        for (FloorInfo floor : FloorInfo.loadFloors(record("V2"))) {
            floors.add(ModelConverter.toFloorModel(floor));
        }
        return floors;
    }

    private static byte[] line(double... dxdy) {
        Coordinate[] points = new Coordinate[dxdy.length / 2];
        for (int i = 0; i < points.length; i++) {
            points[i] = new Coordinate(X0 + dxdy[2 * i], Y0 + dxdy[2 * i + 1]);
        }
        return new WKBWriter().write(new GeometryFactory().createLineString(points));
    }

    private static void link(SQLiteDatabase db, String head, String end, int floor, double length, byte[] geometry) {
        ContentValues row = new ContentValues();
        row.put("NEW_HEAD_NODE", head);
        row.put("NEW_END_NODE", end);
        row.put("FLOOR", floor);
        row.put("LENGTH", length);
        row.put("ONE_WAY", 0);
        row.put("GEOMETRY", geometry);
        db.insert("LINK", null, row);
    }

    private static void node(SQLiteDatabase db, String id, int floor, int switchingId) {
        ContentValues row = new ContentValues();
        row.put("NEW_NODE_ID", id);
        row.put("FLOOR", floor);
        row.put("IS_SWITCHING", switchingId > 0 ? 1 : 0);
        row.put("SWITCHING_ID", switchingId);
        db.insert("NODE", null, row);
    }

    /** root/ABCD0001TYMap.db: the NODE and LINK tables of a "V3" map (floor-local coordinates). */
    public static void writeRouteDb() {
        File file = new File(StorageDirs.getRootPath(), MAP_ID + "TYMap.db");
        file.getParentFile().mkdirs();
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE FEATURE (_id INTEGER PRIMARY KEY)");   // no line features: the graph needs none
        db.execSQL("CREATE TABLE NODE (_id INTEGER PRIMARY KEY, BUILDING_ID TEXT, GEOMETRY BLOB, VIRTUAL INTEGER,"
                + " NEW_NODE_ID TEXT, NODE_NAME TEXT, CATEGORY_ID TEXT, FLOOR INTEGER, LEVEL INTEGER,"
                + " IS_SWITCHING INTEGER, SWITCHING_ID INTEGER, DIRECTION INTEGER, NODE_TYPE INTEGER, OPEN INTEGER,"
                + " OPEN_TIME TEXT, ROOM_ID TEXT)");
        db.execSQL("CREATE TABLE LINK (_id INTEGER PRIMARY KEY, BUILDING_ID TEXT, GEOMETRY BLOB, LENGTH REAL,"
                + " VIRTUAL INTEGER, ONE_WAY INTEGER, NEW_LINK_ID TEXT, NEW_HEAD_NODE TEXT, NEW_END_NODE TEXT,"
                + " LINK_NAME TEXT, FLOOR INTEGER, LEVEL INTEGER, REVERSE INTEGER, ROOM_ID TEXT, OPEN INTEGER,"
                + " OPEN_TIME TEXT, ALLOW_SNAP INTEGER, LINK_TYPE TEXT)");
        node(db, "A", 1, 0);
        node(db, "B", 1, 0);
        node(db, "C", 1, 7);
        node(db, "D", 1, 0);
        node(db, "E", 2, 7);
        node(db, "F", 2, 0);
        node(db, "G", 2, 0);
        link(db, "A", "B", 1, 40, line(10, 10, 50, 10));
        link(db, "B", "C", 1, 40, line(50, 10, 50, 50));
        link(db, "C", "D", 1, Math.hypot(30, 30), line(50, 50, 20, 80));
        link(db, "E", "F", 2, 40, line(50, 50, 90, 50));
        link(db, "F", "G", 2, 40, line(90, 50, 90, 10));
        db.close();
    }

    /** The map server stand-in on a free port, the SDK pointed at it. */
    public static MapServer startMapServer() throws IOException {
        MapServer server = MapServer.start(0);
        MapApi.baseHost = server.baseUrl();
        return server;
    }

    /** The SDK back on its own host; the map server, when one was started, stopped. */
    public static void stopMapServer(MapServer server) {
        MapApi.baseHost = null;
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The view's local map loaded behind the licence check, as a granted licence would let it load: the loader's
     * licence-checked callback (package private, as DataLoader.load reaches it) given the map's record.
     */
    public static void loadBehindTheLicence(Context context, String key, BRTMapView view) throws Exception {
        Constructor<?> listener = Class.forName("com.zalvania.map.map3d.LocalMapLoadListener").getDeclaredConstructor(BRTMapView.class);
        listener.setAccessible(true);
        MapDataLoader loader = new MapDataLoader(context, MAP_ID, key, (MapDataLoader.LoadListener) listener.newInstance(view));
        Constructor<?> callback = Class.forName("com.zalvania.map.map3d.loader.MapLoadCallback").getDeclaredConstructor(MapDataLoader.class);
        callback.setAccessible(true);
        ((DataLoader.Listener) callback.newInstance(loader)).onSuccess(MAP_ID, null, record("V2"));
        assertTrue(TestSupport.idleUntil(() -> view.getCurrentFloor() != null, 5000));
    }

    /** Plans with the planner; what its listener got: the route, or the planner's exception. */
    public static Object plan(RoutePlanner planner, BrtPoint from, BrtPoint to) {
        List<Object> results = new CopyOnWriteArrayList<>();
        planner.addListener(new RoutePlanner.RouteListener() {
            @Override
            public void onRouteFound(RoutePlanner p, RouteChain route) {
                results.add(route);
            }

            @Override
            public void onRouteFailed(RoutePlanner p, RoutePlanner.RouteException e) {
                results.add(e);
            }
        });
        planner.planRoute(from, to);
        assertTrue(TestSupport.idleUntil(() -> !results.isEmpty(), 10000));
        return results.get(0);
    }

    public static Layer layer(MapboxMap map, String id) {
        for (Layer layer : map.getLayers()) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        throw new AssertionError("no layer " + id);
    }
}
