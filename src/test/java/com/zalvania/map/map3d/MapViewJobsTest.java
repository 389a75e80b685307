/*
 * Builds an indoor map file with a style table and features on two floors, drives BRTMapView
 * through its local and online loading paths, and checks the sources, layers, filters and paints
 * that end up in the MapboxMap. Setup appends STYLE and FEATURE lines to the fixture's map file
 * and gives the view a fixed 1000 by 1000 layout so projection and taps work. Listener callbacks
 * are recorded in three lists. Each load path is first shown refused, then completed through
 * IndoorFixture.loadBehindTheLicence or a MapTileLoader whose metadata is set by reflection. Layer
 * content is read by querying each layer's source with that layer's own filter.
 */
package com.zalvania.map.map3d;

import static app.map.data.IndoorFixture.MAP_ID;
import static app.map.data.IndoorFixture.X0;
import static app.map.data.IndoorFixture.Y0;
import static app.map.data.IndoorFixture.layer;
import static app.map.data.IndoorFixture.point;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.map.api.response.LicenseResponse;
import app.map.data.DataLoader;
import app.map.data.IndoorFixture;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.expressions.FeatureFilterEvaluator;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.mapboxsdk.style.sources.VectorSource;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.zalvania.map.map3d.loader.MapTileLoader;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.model.MapFeature;
import com.zalvania.map.map3d.model.MapInfo;
import com.zalvania.map.map3d.route.RouteChain;
import com.zalvania.map.map3d.route.RoutePlanner;
import com.zalvania.map.map3d.util.CoordinateUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.MapServer;

/**
 * The indoor map view on the Mapbox stand-in: local and online map data, styling, POI clicks and
 * what it draws. The licence check refuses every map (the native check, the map server's licence
 * endpoint): each job is shown refused first, then begun behind the check, where a granted licence
 * would lead.
 */
@RunWith(RobolectricTestRunner.class)
public class MapViewJobsTest {

    /**
     * The same key is passed to init, the loaders and the route planner.
     */
    private static final String KEY = "app-key";

    /**
     * A new view for each test, measured and laid out in setUp.
     */
    private BRTMapView view;
    /**
     * The fixture's map file with this test's lines appended; the online test also has the map
     * server serve it.
     */
    private File mapFile;
    /**
     * Set only by the online tests; in the other tests it is still null when tearDown runs.
     */
    private MapServer server;
    /** What the view's listeners heard, in order. */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * Each list passed to onPoiSelected, in callback order.
     */
    private final List<List<MapFeature>> selections = new CopyOnWriteArrayList<>();
    /**
     * Each click point, including taps that select nothing.
     */
    private final List<BrtPoint> clicks = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        IndoorFixture.writePois();
        mapFile = IndoorFixture.writeMapFile();
        // the building's style table and its layer-0 features, floor-local metres from the south-west corner
        StringBuilder more = new StringBuilder()
                .append("STYLE\t9999\t#cccccc\t#999999\t1\n")
                .append("STYLE\t9998\tV2\tV2\t0\n")
                .append("STYLE\t101\t#ff8800\t#884400\t1.5\n")
                .append("STYLE\t102\t#eeeeee\t#999999\t1\n")
                .append("STYLE\t201\t#00aaff\t#0066aa\t1\tlift\n");
        // For each floor f: the floor polygon Ff (layer 1, symbol 102), the room Rf spanning 40 to
        // 60 m (layer 2, symbol 101) and the lift Lf at 50,50 (layer 4, symbol 201), all labelled
        // at 50,50. Floor 2, for example, gives F2, R2 and L2, with the room named Shop 21.
        for (int f = 1; f <= 2; f++) {
            more.append(feature(f, "F" + f, "000100", 102, 1, "", box(0, 0, 100, 100), 50, 50))
                    .append(feature(f, "R" + f, "030100", 101, 2, "Shop " + f + "1", box(40, 40, 60, 60), 50, 50))
                    .append(feature(f, "L" + f, "150100", 201, 4, "Lift", "POINT (" + xy(50, 50) + ")", 50, 50));
        }
        // Floor 1 only: the hall C1 with symbol 999, which has no STYLE line, and the entrance T1
        // on layer 5, the only feature the label layer draws.
        more.append(feature(1, "C1", "000800", 999, 2, "Hall", box(10, 60, 30, 80), 20, 70))
                .append(feature(1, "T1", "000500", 101, 5, "Entrance", "POINT (" + xy(20, 20) + ")", 20, 20));
        // APPEND keeps what writeMapFile wrote ahead of these lines.
        Files.write(mapFile.toPath(), more.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);

        view = new BRTMapView(RuntimeEnvironment.getApplication());
        // An exact 1000 by 1000 measure and layout give the map a real size, which tap() and the
        // rendered-feature query need for screen projection.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        // Listeners are added before init, so no load or error callback is missed.
        view.addMapLoadListener(() -> events.add("loaded"));
        view.addMapViewListener(new BRTMapView.MapViewListener() {
            @Override
            public void onClickAtPoint(BRTMapView mapView, BrtPoint point) {
                clicks.add(point);
            }

            @Override
            public void onPoiSelected(BRTMapView mapView, List<MapFeature> pois) {
                selections.add(pois);
            }

            @Override
            public void onError(BRTMapView mapView, Error error) {
                events.add("error: " + error.getMessage());
            }
        });
    }

    @After
    public void tearDown() {
        IndoorFixture.stopMapServer(server);
    }

    /**
     * Offsets are floor-local metres added to the fixture origin and written as "x y" for WKT;
     * xy(20, 20) gives (X0+20) (Y0+20).
     */
    private static String xy(double dx, double dy) {
        return (X0 + dx) + " " + (Y0 + dy);
    }

    private static String box(double x1, double y1, double x2, double y2) {
        // A closed ring of five points that starts and ends at the lower-left corner.
        return "POLYGON ((" + xy(x1, y1) + ", " + xy(x2, y1) + ", " + xy(x2, y2) + ", " + xy(x1, y2) + ", " + xy(x1, y1) + "))";
    }

    private static String feature(int floor, String poiId, String category, int symbol, int layer, String name,
                                  String wkt, double labelX, double labelY) {
        // One tab-separated FEATURE record. GEO_ID is "G-" plus the POI id, which is what the
        // titles of selected POIs show (G-L1), and the label point is offset from the origin like
        // the geometry.
        return "FEATURE\t0\t" + wkt + "\tGEO_ID=G-" + poiId + "\tPOI_ID=" + poiId + "\tCATEGORY_ID=" + category
                + "\tSYMBOL_ID=" + symbol + "\tNAME=" + name + "\tLAYER=" + layer + "\tFLOOR=" + floor
                + "\tLABEL_X=" + (X0 + labelX) + "\tLABEL_Y=" + (Y0 + labelY) + "\tEXTRUSION_OPACITY=1\n";
    }

    /** The view started as an app starts it: the map comes up, its local map files are refused. */
    private void startView() {
        // init loads on its own; idleUntil waits up to 5 s for the MapboxMap to exist.
        view.init(MAP_ID, KEY);
        assertTrue(TestSupport.idleUntil(() -> view.getMap() != null, 5000));
    }

    /** The view started, then its local map loaded as a granted licence would let it load. */
    private MapboxMap showLocalMap() throws Exception {
        startView();
        // After this load the map's style holds the building's source and layers.
        IndoorFixture.loadBehindTheLicence(view.getContext(), KEY, view);
        return view.getMap();
    }

    /** The features a layer draws: those of its source that pass its filter. */
    private static List<Feature> drawn(MapboxMap map, String layerId) {
        // The cast to GeoJsonSource holds for the local map only; the online map uses a
        // VectorSource.
        Layer layer = layer(map, layerId);
        // Querying the layer's source with the layer's own filter gives what the layer draws on
        // the current floor.
        return ((GeoJsonSource) map.getSource(layer.getSourceId())).querySourceFeatures(layer.getFilter());
    }

    /**
     * Order follows the source's features, for example [R1, C1].
     */
    private static String poiIds(List<Feature> features) {
        List<String> ids = new ArrayList<>();
        for (Feature feature : features) {
            ids.add(feature.getStringProperty("POI_ID"));
        }
        return ids.toString();
    }

    private static String floors(List<MapInfo> floors) {
        List<String> out = new ArrayList<>();
        for (MapInfo floor : floors) {
            // Floor number, bundle id and description, for example "1 F1 1F".
            out.add(floor.getFloor() + " " + floor.getBundleId() + " " + floor.getDescription());
        }
        return out.toString();
    }

    /** A finger put down and lifted on the view where the floor-local point is shown. */
    private void tap(double dx, double dy) {
        // The floor-local point goes to LatLng, then to pixels under the current camera, so the
        // tap lands where the feature is drawn.
        PointF p = view.getMap().getProjection().toScreenLocation(CoordinateUtils.toLatLng(X0 + dx, Y0 + dy));
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        // A down and an up at the same spot 50 ms apart, both with the same down time, make one
        // click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    @Test
    public void localMapShowsItsFirstFloorAndSwitchesFloors() throws Exception {
        // the licence check refuses the map files: the load ends there (the loader's callback drops the
        // error) and the view stays empty
        List<String> refusals = new ArrayList<>();
        // Calls the loader directly to see the refusal that the view's own load gets but does not
        // report.
        DataLoader.load(view.getContext(), MAP_ID, KEY, new DataLoader.Listener() {
            @Override
            public void onSuccess(String mapId, String uuid, app.map.core.MapRecord record) {
                refusals.add("loaded " + mapId);
            }

            @Override
            public void onError(Error e) {
                refusals.add(e.getMessage());
            }
        });
        // Exactly one callback, the error; onSuccess never ran.
        assertEquals("[map licence invalid or expired: " + MAP_ID + "]", refusals.toString());
        startView();
        // The empty list covers errors too, since onError also writes to events.
        assertEquals("[]", events.toString());
        assertNull(view.getCurrentFloor());
        assertNull(view.getMap().getSource("vector_tile_map"));

        // behind the check
        IndoorFixture.loadBehindTheLicence(view.getContext(), KEY, view);
        MapboxMap map = view.getMap();
        assertEquals("[loaded]", events.toString());
        assertEquals("[1 F1 1F, 2 F2 2F]", floors(view.getFloors()));
        assertEquals(MAP_ID, view.getMapConfig().getMapId());
        GeoJsonSource source = (GeoJsonSource) map.getSource("vector_tile_map");
        // 8 features: three per floor, plus the hall and the entrance on floor 1.
        assertEquals(8, source.querySourceFeatures(null).size());

        // the first floor, centred
        assertEquals(1, view.getCurrentFloor().getFloor());
        CameraPosition camera = map.getCameraPosition();
        LatLng centre = CoordinateUtils.toLatLng(X0 + 50, Y0 + 50);
        assertEquals(centre.getLatitude(), camera.target.getLatitude(), 1e-9);
        assertEquals(centre.getLongitude(), camera.target.getLongitude(), 1e-9);
        // Zoom must be exactly 18, with no tolerance.
        assertEquals(18, camera.zoom, 0);
        assertEquals("[F1]", poiIds(drawn(map, "layer_floor")));
        // The hall shares the room layer with R1, so its unstyled symbol does not keep it off the
        // map.
        assertEquals("[R1, C1]", poiIds(drawn(map, "layer_room")));
        assertEquals("[L1]", poiIds(drawn(map, "layer_facility")));

        // another floor: every layer's filter follows; a floor the map lacks is ignored
        view.setFloor(2);
        assertEquals(2, view.getCurrentFloor().getFloor());
        assertEquals("[F2]", poiIds(drawn(map, "layer_floor")));
        assertEquals("[R2]", poiIds(drawn(map, "layer_room")));
        assertEquals("[L2]", poiIds(drawn(map, "layer_facility")));
        // Floor 3 does not exist: the current floor and every filter stay on floor 2.
        view.setFloor(3);
        assertEquals(2, view.getCurrentFloor().getFloor());
        assertEquals("[R2]", poiIds(drawn(map, "layer_room")));
    }

    /** The view's online loader holding the licence a granted request would have given (package private field). */
    private MapTileLoader licensedLoader() throws Exception {
        // Wired to the view through OnlineMapLoadListener, so its results reach the view as an
        // online load delivers them.
        MapTileLoader loader = new MapTileLoader(view.getContext(), MAP_ID, KEY, new OnlineMapLoadListener(view));
        Field metadata = MapTileLoader.class.getDeclaredField("metadata");
        metadata.setAccessible(true);
        // Writes the private metadata field with a successful licence response.
        // server.licenceRequests() stays at 1 afterwards, so start() does not ask for a licence
        // again.
        metadata.set(loader, new Gson().fromJson("{\"success\":true,\"license\":\"L-1\"}", LicenseResponse.class));
        return loader;
    }

    @Test
    public void onlineMapReportsItsRefusedLicenceThenShowsTheServersFloors() throws Exception {
        server = IndoorFixture.startMapServer();
        server.addMap(MAP_ID, mapFile.toPath());

        // the map service refuses the licence: the view tells its listeners
        view.setMapDataSource(1);
        view.init(MAP_ID, KEY);
        // Waits for the first event; the refusal turns out to be the only one.
        assertTrue(TestSupport.idleUntil(() -> !events.isEmpty(), 10000));
        assertEquals("[error: licence refused: no licence for building " + MAP_ID + "]", events.toString());
        assertNull(view.getCurrentFloor());

        // behind the check: a loader holding a licence asks for the building's CBM and tile set
        MapTileLoader loader = licensedLoader();
        loader.start();
        assertTrue(TestSupport.idleUntil(() -> view.getCurrentFloor() != null, 10000));

        MapboxMap map = view.getMap();
        Source source = map.getSource("vector_tile_map");
        assertTrue(source instanceof VectorSource);
        // The tile URL template the VectorSource must contain: base URL, the map id twice, and the
        // z/x/y placeholders.
        String tiles = server.baseUrl() + "/tiles/" + MAP_ID + "/vectortile/" + MAP_ID + "/{z}/{x}/{y}.pbf";
        assertTrue(source.toString(), source.toString().contains(tiles));
        assertEquals("[1 F1 1F, 2 F2 2F]", floors(view.getFloors()));
        // Map id and version as read for the served building.
        assertEquals(MAP_ID + " V2", view.getMapConfig().getMapId() + " " + view.getMapConfig().getVersion());
        assertEquals(1, view.getCurrentFloor().getFloor());
        // the tiles' features of the first floor's floor layer are drawn, those of floor 2 not
        Expression floorFilter = layer(map, "layer_floor").getFilter();
        // The filter is checked on hand-made features that carry only floor and layer properties.
        assertTrue(FeatureFilterEvaluator.matches(floorFilter, tileFeature(1, 1)));
        assertFalse(FeatureFilterEvaluator.matches(floorFilter, tileFeature(2, 1)));
        // One licence request, the view's refused one; the prepared loader made none.
        assertEquals(1, server.licenceRequests());
        // Only the refusal: the online load that succeeds adds neither an error nor a "loaded"
        // event.
        assertEquals(1, events.size());
    }

    private static Feature tileFeature(int floor, int layer) {
        JsonObject properties = new JsonObject();
        properties.addProperty("floor", floor);
        properties.addProperty("layer", layer);
        return Feature.fromGeometry(null, properties);
    }

    @Test
    public void onlineFailuresBehindTheLicenceReachTheListenersOfTheOnlineView() throws Exception {
        server = IndoorFixture.startMapServer();   // it serves no building
        view.setMapDataSource(1);
        view.init(MAP_ID, KEY);
        // The first event is the licence refusal, as in the previous test.
        assertTrue(TestSupport.idleUntil(() -> events.size() == 1, 10000));

        MapTileLoader loader = licensedLoader();
        loader.start();
        assertTrue(TestSupport.idleUntil(() -> events.size() == 2, 10000));
        // The server knows no building, so the loader's failure reaches the online view's listener
        // as the second event.
        assertEquals("error: unknown building " + MAP_ID, events.get(1));
        assertNull(view.getCurrentFloor());

        // a view showing its local map does not report online errors
        view.setMapDataSource(0);
        // The same loader is restarted after the switch to the local source, and its error is not
        // passed on.
        loader.start();
        // Idles a full second on a condition that never holds, giving a late error time to arrive.
        TestSupport.idleUntil(() -> false, 1000);
        assertEquals(2, events.size());
    }

    private static Object paint(com.mapbox.mapboxsdk.style.layers.PropertyValue<?> property, Feature feature) {
        // Evaluates the property's expression against one feature, giving the value the layer
        // would paint it with.
        return FeatureFilterEvaluator.evaluate(property.getExpression().toArray(), feature);
    }

    private static Feature byPoi(List<Feature> features, String poiId) {
        for (Feature feature : features) {
            if (poiId.equals(feature.getStringProperty("POI_ID"))) {
                return feature;
            }
        }
        // Fails the test instead of returning null when the POI is not among the features.
        throw new AssertionError("no feature " + poiId);
    }

    @Test
    public void styleTableColoursTheLayersAndFloorsFilterThem() throws Exception {
        MapboxMap map = showLocalMap();
        List<String> ids = new ArrayList<>();
        for (Layer layer : map.getLayers()) {
            ids.add(layer.getId());
        }
        // Every layer in the style, in order from the first layer to the last.
        assertEquals("[layer_floor, layer_shade, layer_room, layer_assets, layer_assets_line, layer_route, layer_route_symbol,"
                + " layer_building_extrusion, layer_multiple_route, layer_multiple_route_symbol, layer_route_foreground,"
                + " layer_route_passed_foreground, layer_route_arrow, layer_location, layer_facility,"
                + " layer_route_symbol_foreground, layer_label, layer_route_marker]", ids.toString());

        // a room of symbol 101 in its style's colours; a symbol without a style in the default colour (9999)
        FillLayer rooms = (FillLayer) layer(map, "layer_room");
        List<Feature> roomsShown = drawn(map, "layer_room");
        // R1 uses symbol 101, whose STYLE line gives fill #ff8800 and outline #884400.
        assertEquals("#ff8800", paint(rooms.getFillColor(), byPoi(roomsShown, "R1")));
        assertEquals("#884400", paint(rooms.getFillOutlineColor(), byPoi(roomsShown, "R1")));
        // C1's symbol 999 has no STYLE line, so the colour of style 9999 applies.
        assertEquals("#cccccc", paint(rooms.getFillColor(), byPoi(roomsShown, "C1")));
        FillLayer floor = (FillLayer) layer(map, "layer_floor");
        // Floor polygons use symbol 102, so they fill with #eeeeee.
        assertEquals("#eeeeee", paint(floor.getFillColor(), drawn(map, "layer_floor").get(0)));
        LineLayer outlines = (LineLayer) layer(map, "layer_assets_line");
        // Outline width 1.5 from the fifth column of style 101.
        assertEquals(1.5, (Double) paint(outlines.getLineWidth(), byPoi(drawn(map, "layer_assets_line"), "R1")), 1e-6);
        // the facility's image named in the style table, the label's text
        SymbolLayer facility = (SymbolLayer) layer(map, "layer_facility");
        // Style 201 carries "lift" in a sixth column, and the icon image is that name with
        // "_normal" appended.
        assertEquals("lift_normal", paint(facility.getIconImage(), drawn(map, "layer_facility").get(0)));
        SymbolLayer labels = (SymbolLayer) layer(map, "layer_label");
        assertEquals("[T1]", poiIds(drawn(map, "layer_label")));
        assertEquals("Entrance", paint(labels.getTextField(), drawn(map, "layer_label").get(0)));
        // The route's line colour is a constant value rather than a per-feature expression.
        assertEquals("rgba(255, 0, 0, 1.000)", ((LineLayer) layer(map, "layer_route")).getLineColor().value);

        // floor 2 has no label; its layers draw its own features only
        view.setFloor(2);
        assertEquals("[]", poiIds(drawn(map, "layer_label")));
        // The assets line layer outlines the floor, the room and the lift alike, but only those of
        // floor 2.
        assertEquals("[F2, R2, L2]", poiIds(drawn(map, "layer_assets_line")));
    }

    private static String titles(List<MapFeature> pois) {
        List<String> out = new ArrayList<>();
        for (MapFeature poi : pois) {
            out.add(poi.getTitle() + " " + poi.getIndex());
        }
        return out.toString();
    }

    @Test
    public void tappedPoiIsSelectedAndLocationRouteEndAndRouteDrawOnTheirFloors() throws Exception {
        MapboxMap map = showLocalMap();

        // the lift inside shop 11: the click, then the POIs under it, highest layer first
        tap(50, 50);
        assertEquals(1, clicks.size());
        assertEquals(1, clicks.get(0).getFloorNumber());
        assertEquals(point(1, 50, 50).getLatitude(), clicks.get(0).getLatitude(), 1e-6);
        assertEquals(point(1, 50, 50).getLongitude(), clicks.get(0).getLongitude(), 1e-6);
        assertEquals(1, selections.size());
        // Titles are GEO_IDs and indices are layers: the lift (4) comes before the room (2), and
        // the floor polygon F1 is not offered.
        assertEquals("[G-L1 4, G-R1 2]", titles(selections.get(0)));

        // the location (with its heading), the route end on floor 2 and a route from floor 1 to floor 2
        view.setLocation(point(1, 10, 10));
        view.setHeading(90);
        view.setRouteEnd(point(2, 90, 10));
        // plan() returns an Object: a RouteChain when planning succeeds, otherwise a value the
        // assertion message prints.
        Object route = IndoorFixture.plan(new RoutePlanner(view.getMapConfig(), KEY, view.getFloors(), false),
                point(1, 10, 10), point(2, 90, 10));
        assertTrue(String.valueOf(route), route instanceof RouteChain);
        view.setRouteResult((RouteChain) route);

        List<Feature> location = drawn(map, "layer_location");
        assertEquals(1, location.size());
        // The heading set above is written into the location feature's image-rotate property.
        assertEquals(90, location.get(0).getNumberProperty("image-rotate").doubleValue(), 0);
        PointF at = map.getProjection().toScreenLocation(CoordinateUtils.toLatLng(X0 + 10, Y0 + 10));
        // The location is also rendered at its screen point, not only present in the source.
        assertEquals(1, map.queryRenderedFeatures(at, "layer_location").size());
        // The route end is on floor 2, so floor 1 shows no marker, and the route layer shows only
        // floor 1's part of the route.
        assertEquals(0, drawn(map, "layer_route_marker").size());
        assertEquals(1, drawn(map, "layer_route").size());
        assertEquals(1, drawn(map, "layer_route").get(0).getNumberProperty("floor").intValue());

        view.setFloor(2);
        // On floor 2 the floor-1 location is hidden, while the end marker and floor 2's part of
        // the route are shown.
        assertEquals(0, drawn(map, "layer_location").size());
        assertEquals(1, drawn(map, "layer_route_marker").size());
        assertEquals(1, drawn(map, "layer_route").size());
        assertEquals(2, drawn(map, "layer_route").get(0).getNumberProperty("floor").intValue());

        // cleared as the indoor screen's clear button clears them
        view.setRouteEnd(null);
        view.setRouteResult(null);
        // Null for both clears the marker and the route from every floor.
        assertEquals(0, drawn(map, "layer_route_marker").size());
        assertEquals(0, drawn(map, "layer_route").size());
    }

    @Test
    public void tapsSelectOnlyRoomsAssetsAndFacilities() throws Exception {
        showLocalMap();
        tap(20, 70);   // the hall: a room of the public category 000800
        tap(20, 20);   // the entrance label
        tap(80, 20);   // bare floor
        // Each tap counts as a click, but the hall, the label and the bare floor are none of them
        // selectable POIs.
        assertEquals(3, clicks.size());
        assertTrue(selections.isEmpty());

        view.setFloor(2);
        tap(50, 50);
        // Index 3 is the fourth click, the first on floor 2, and its selection is the first of the
        // test, hence index 0.
        assertEquals(2, clicks.get(3).getFloorNumber());
        assertEquals("[G-L2 4, G-R2 2]", titles(selections.get(0)));
    }
}
