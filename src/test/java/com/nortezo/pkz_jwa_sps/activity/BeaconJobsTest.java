package com.nortezo.pkz_jwa_sps.activity;

import static app.map.data.IndoorFixture.MAP_ID;
import static app.map.data.IndoorFixture.X0;
import static app.map.data.IndoorFixture.Y0;
import static app.map.data.IndoorFixture.layer;
import static app.map.data.IndoorFixture.net;
import static app.parcel.BeaconServiceTest.UUID;
import static app.parcel.BeaconServiceTest.endScanPeriod;
import static app.parcel.BeaconServiceTest.hear;
import static app.parcel.BeaconServiceTest.iBeacon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;

import app.map.data.IndoorFixture;
import app.parcel.BeaconService;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.zalvania.map.map3d.model.BrtPoint;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Indoor navigation: BeaconActivity opened from the floor-map page, positioned by the beacons its
 * BeaconService hears (Robolectric's Bluetooth LE scanner), searching, picking and routing on the
 * building of IndoorFixture. The map licence refuses every map: the screen is shown refused first,
 * then its map is loaded behind the check, where a granted licence would lead.
 * app.parcel is instrumented so that the scanner's clock is Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.parcel")
public class BeaconJobsTest {

    private Application app;
    private BluetoothAdapter adapter;
    private ActivityController<BeaconActivity> screen;
    private BeaconActivity activity;
    private BeaconService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        IndoorFixture.writePois();
        File mapFile = IndoorFixture.writeMapFile();
        // the style table's two required rows, and a floor-2 store room on a corridor of its own, joined to nothing
        Files.write(mapFile.toPath(), ("STYLE\t9999\t#cccccc\t#999999\t1\nSTYLE\t9998\tV2\tV2\t0\n"
                + "ROUTE\tLINESTRING (" + net(2, 10, 90) + ", " + net(2, 30, 90) + ")\n")
                .getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        SQLiteDatabase pois = SQLiteDatabase.openDatabase(new File(IndoorFixture.dir(), MAP_ID + "_POI.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues room = new ContentValues();
        room.put("NAME", "Store room");
        room.put("FLOOR_NUMBER", 2);
        room.put("LABEL_X", X0 + 20);
        room.put("LABEL_Y", Y0 + 95);
        room.put("POI_ID", "P7");
        pois.insert("POI", null, room);
        pois.close();
        writeBeacons();
    }

    /** The building's positioning beacons: <dir>/ABCD0001_beacon.db, Mercator metres. */
    private static void writeBeacons() {
        File file = new File(IndoorFixture.dir(), MAP_ID + "_beacon.db");
        file.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE BEACON (UUID TEXT, MAJOR INTEGER, MINOR INTEGER, FLOOR INTEGER, X REAL, Y REAL)");
        int[][] beacons = {{1, 1, 1, 10, 10}, {1, 2, 1, 50, 10}, {1, 3, 1, 50, 50}, {2, 1, 2, 50, 50}, {2, 2, 2, 90, 50}};
        for (int[] b : beacons) {
            ContentValues row = new ContentValues();
            row.put("UUID", UUID.toUpperCase());
            row.put("MAJOR", b[0]);
            row.put("MINOR", b[1]);
            row.put("FLOOR", b[2]);
            row.put("X", X0 + b[3]);
            row.put("Y", Y0 + b[4]);
            db.insert("BEACON", null, row);
        }
        db.close();
    }

    /** The screen as the floor-map page opens it: its "appData" bridge asked to go to a point. */
    private void openFromFloorMap() {
        Intent page = new Intent(app, FloorMapWebActivity.class).putExtra("parking_id", MAP_ID).putExtra("type", "find_car");
        FloorMapWebActivity floorMap = Robolectric.buildActivity(FloorMapWebActivity.class, page).setup().get();
        WebView web = floorMap.findViewById(R.id.web_floor_map);
        FloorMapWebActivity.JsBridge bridge = (FloorMapWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("appData");
        bridge.pointLatAndPointLng(22.5437, 114.0594);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BeaconActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAP_ID, next.getStringExtra(BeaconActivity.EXTRA_MAP_ID));
        screen = Robolectric.buildActivity(BeaconActivity.class, next).setup();
        activity = screen.get();
    }

    /** The next command the screen sent to BeaconService, null when none. */
    private Intent nextBeaconCommand() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedService();
        } while (intent != null && !BeaconService.class.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** The service started by the screen's locator (Robolectric does not create started services). */
    private void startScanService() {
        Intent ranging = nextBeaconCommand();
        assertEquals(BeaconService.START_RANGING, ranging.getAction());
        service = Robolectric.buildService(BeaconService.class, ranging).create().get();
        service.onStartCommand(ranging, 0, 1);
    }

    /** One scan period: the beacons (major, minor, rssi) heard, then the period's end. */
    private void scan(int... majorMinorRssi) throws Exception {
        for (int i = 0; i < majorMinorRssi.length; i += 3) {
            hear(adapter, iBeacon(UUID, majorMinorRssi[i], majorMinorRssi[i + 1], -59), majorMinorRssi[i + 2]);
        }
        endScanPeriod(app);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
    }

    /** The floors of the features a layer's source holds. */
    private static List<Integer> floorsOf(MapboxMap map, String layerId) {
        List<Integer> floors = new ArrayList<>();
        for (Feature f : ((GeoJsonSource) map.getSource(layer(map, layerId).getSourceId())).querySourceFeatures(null)) {
            floors.add(f.getNumberProperty("floor").intValue());
        }
        Collections.sort(floors);
        return floors;
    }

    private static void assertAt(BrtPoint expected, BrtPoint actual) {
        assertEquals(expected.getFloorNumber(), actual.getFloorNumber());
        assertEquals(expected.getLatitude(), actual.getLatitude(), 1e-9);
        assertEquals(expected.getLongitude(), actual.getLongitude(), 1e-9);
    }

    private void click(int id) {
        TestSupport.click(activity.findViewById(id));
    }

    @Test
    public void licenceRefusedMapStaysEmptyAndRoutingWaitsForMapPositionAndPlace() throws Exception {
        openFromFloorMap();
        assertTrue(TestSupport.texts(activity).contains(app.getString(R.string.indoor_navigation)));
        // the licence refuses the building's map: no floor, no positioning, no routing
        TestSupport.idleUntil(() -> false, 300);
        assertNull(activity.mapView.getCurrentFloor());
        assertNull(nextBeaconCommand());
        click(R.id.btn_beacon_route);
        assertEquals("室内地图尚未加载", ShadowToast.getTextOfLatestToast());

        IndoorFixture.loadBehindTheLicence(activity, "", activity.mapView);
        startScanService();
        click(R.id.btn_beacon_route);
        assertEquals("正在定位，请稍候", ShadowToast.getTextOfLatestToast());
        scan(1, 1, -65);
        click(R.id.btn_beacon_route);
        assertEquals("请先选择目的地", ShadowToast.getTextOfLatestToast());

        // leaving the screen stops ranging: the service ends
        screen.pause();
        Intent stop = nextBeaconCommand();
        assertEquals(BeaconService.STOP_RANGING, stop.getAction());
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void heardBeaconsPositionTheScreenAndItsFloorFollows() throws Exception {
        openFromFloorMap();
        IndoorFixture.loadBehindTheLicence(activity, "", activity.mapView);
        startScanService();
        MapboxMap map = activity.mapView.getMap();

        // two floor-1 beacons equally strong, a floor-2 beacon far off, an unknown beacon: half way between the two
        scan(1, 1, -65, 1, 2, -65, 2, 1, -85, 9, 9, -50);
        assertAt(IndoorFixture.point(1, 30, 10), activity.routeStartPoint);
        assertEquals(1, activity.mapView.getCurrentFloor().getFloor());
        assertEquals("[1]", floorsOf(map, "layer_location").toString());
        assertEquals(3, map.getMarkers().size());   // the positioning beacons heard, labelled

        // ten seconds on, two other floor-1 beacons: the new fix (50, 30) is averaged with the last one
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        scan(1, 2, -65, 1, 3, -65);
        assertAt(IndoorFixture.point(1, 40, 20), activity.routeStartPoint);

        // the floor-2 beacons come near: the position and the map go to floor 2
        scan(2, 1, -59, 2, 2, -59);
        assertAt(IndoorFixture.point(2, 70, 50), activity.routeStartPoint);
        assertEquals(2, activity.mapView.getCurrentFloor().getFloor());
        assertEquals("[2]", floorsOf(map, "layer_location").toString());

        // later only an unknown beacon is heard: no fix, the screen keeps the last position
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        scan(9, 9, -50);
        assertAt(IndoorFixture.point(2, 70, 50), activity.routeStartPoint);
        assertEquals(0, map.getMarkers().size());
    }

    @Test
    public void searchedPlaceIsPickedAndRoutedFromThePositionAndAFailedPlanChangesNothing() throws Exception {
        openFromFloorMap();
        IndoorFixture.loadBehindTheLicence(activity, "", activity.mapView);
        startScanService();
        MapboxMap map = activity.mapView.getMap();
        scan(1, 1, -65, 1, 2, -65);

        // search by keyword, pick the shop from the list
        activity.editText.setText("Shop");
        assertEquals(View.VISIBLE, activity.recyclerView.getVisibility());
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        activity.recyclerView.layout(0, 0, 480, 800);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Shop 12", TestSupport.texts(activity.recyclerView.getChildAt(0)).get(0));
        activity.recyclerView.getChildAt(0).performClick();
        assertEquals("Shop 12", activity.editText.getText().toString());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertAt(IndoorFixture.point(2, 90, 10), activity.routeEndPoint);
        assertEquals("[2]", floorsOf(map, "layer_route_marker").toString());

        // the route from the position on floor 1 to the shop on floor 2, drawn on both floors
        click(R.id.btn_beacon_route);
        assertEquals("[1, 2]", floorsOf(map, "layer_route").toString());

        // a place no corridor reaches: the plan fails, the drawn route stays
        activity.editText.setText("Store");
        activity.recyclerView.layout(0, 0, 480, 800);
        activity.recyclerView.getChildAt(0).performClick();
        click(R.id.btn_beacon_route);
        assertEquals("[1, 2]", floorsOf(map, "layer_route").toString());
        assertAt(IndoorFixture.point(2, 20, 95), activity.routeEndPoint);

        // the clear button drops the search, the place and the route
        click(R.id.iv_beacon_clear);
        assertEquals("", activity.editText.getText().toString());
        assertNull(activity.routeEndPoint);
        assertEquals("[]", floorsOf(map, "layer_route").toString());
        assertEquals("[]", floorsOf(map, "layer_route_marker").toString());
        assertNotNull(activity.routeStartPoint);
    }
}
