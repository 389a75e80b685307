package com.zalvania.map.map3d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.zalvania.map.map3d.loader.MapDataLoader;
import com.zalvania.map.map3d.loader.MapState;
import com.zalvania.map.map3d.loader.MapTileLoader;
import com.zalvania.map.map3d.loader.TileResult;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.model.MapFeature;
import com.zalvania.map.map3d.model.MapInfo;
import com.zalvania.map.map3d.route.RouteChain;
import com.zalvania.map.map3d.route.RouteLink;
import com.zalvania.map.map3d.style.MapStyleManager;
import com.zalvania.map.map3d.util.CoordinateUtils;

import app.map.core.MapRecord;
import app.stat.Statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * Indoor map view: loads a building's map (local files, or the map service when the online
 * source is chosen), shows one floor at a time and draws the location, the route end and the
 * route on it. Map data and the map itself arrive asynchronously; the view is updated on its
 * handler once both are there.
 */
public class BRTMapView extends MapView {
    public static final String TAG = "BRTMapView";

    /** Sources of the location, route end and route layers of MapStyleManager. */
    private static final String LOCATION_SOURCE = "e0afb398-944d-411b-aa96-ded35ba7a0f8";
    private static final String ROUTE_MARKER_SOURCE = "0dea1b00-26b4-4030-b8a7-dedb9e13cdb7";
    private static final String ROUTE_SOURCE = "a71320b0-5a37-4229-8c82-540c661bc2f5";
    private static final double FLOOR_ZOOM = 18;

    final Handler handler = new Handler(Looper.getMainLooper());
    MapboxMap map;
    /** The floor shown, null until the map data is shown. */
    MapInfo currentFloor;
    /** 0: local map files, 1: the map service. */
    int mapDataSource = 0;
    MapState localMapData;
    TileResult onlineMapData;
    final List<MapLoadListener> mapLoadListeners = new ArrayList<>();
    final List<MapViewListener> mapViewListeners = new ArrayList<>();

    private MapRecord mapConfig;
    private List<MapInfo> floors = new ArrayList<>();
    private Source mapSource;
    private Source shownSource;
    private MapStyleManager styleManager;
    private GeoJsonSource locationSource;
    private GeoJsonSource routeEndSource;
    private GeoJsonSource routeSource;
    private BrtPoint location;
    private BrtPoint routeEnd;
    private RouteChain routeResult;
    private double heading;

    public interface MapLoadListener {
        void onMapLoaded();
    }

    public interface MapViewListener {
        void onClickAtPoint(BRTMapView mapView, BrtPoint point);

        /**
         * The selectable POIs under a click, highest layer first; never empty.
         */
        void onPoiSelected(BRTMapView mapView, List<MapFeature> pois);

        void onError(BRTMapView mapView, Error error);
    }

    public BRTMapView(Context context) {
        super(context);
    }

    public BRTMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the map and loads the building's map data: always from the local files, and from the
     * map service too when the online source is chosen.
     */
    public void init(String mapId, String appKey) {
        getMapAsync(new MapInitListener(this));
        new MapDataLoader(getContext(), mapId, appKey, new LocalMapLoadListener(this)).load();
        if (mapDataSource == 1) {
            new MapTileLoader(getContext(), mapId, appKey, new OnlineMapLoadListener(this)).start();
        }
    }

    /**
     * 0 shows the local map files, 1 the map service's data; set it before init.
     */
    public void setMapDataSource(int mapDataSource) {
        this.mapDataSource = mapDataSource;
    }

    public void addMapLoadListener(MapLoadListener listener) {
        mapLoadListeners.add(listener);
    }

    public void addMapViewListener(MapViewListener listener) {
        mapViewListeners.add(listener);
    }

    /**
     * Takes the map data to show (a map load for the usage statistics); it reaches the map on the
     * next updateMapView.
     */
    void loadMapData(MapRecord config, List<MapInfo> floors, Source source) {
        Statistics.logMapLoad(config.getMapId());
        this.mapConfig = config;
        this.floors = new ArrayList<>(floors);
        this.mapSource = source;
    }

    /**
     * Schedules updateMapView once both the map and map data are there.
     */
    void tryUpdate() {
        if (map != null && mapSource != null) {
            handler.post(new MapUpdateTask(this));
        }
    }

    /**
     * Puts the map data on the map (the style layers and click handling on the first call) and
     * shows the first floor.
     */
    void updateMapView() {
        if (map == null || mapSource == null || mapSource == shownSource) {
            return;
        }
        if (map.getSource(mapSource.getId()) != null) {
            map.removeSource(mapSource.getId());
        }
        map.addSource(mapSource);
        shownSource = mapSource;
        if (styleManager == null) {
            locationSource = new GeoJsonSource(LOCATION_SOURCE);
            routeEndSource = new GeoJsonSource(ROUTE_MARKER_SOURCE);
            routeSource = new GeoJsonSource(ROUTE_SOURCE);
            map.addSource(locationSource);
            map.addSource(routeEndSource);
            map.addSource(routeSource);
            styleManager = new MapStyleManager(map);
            map.addOnMapClickListener(new MapClickListener(this));
        }
        if (!floors.isEmpty()) {
            MapInfo first = floors.get(0);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(CoordinateUtils.toLatLng(
                    (first.getWest() + first.getEast()) / 2, (first.getSouth() + first.getNorth()) / 2), FLOOR_ZOOM));
            setFloor(first.getFloor());
        }
        drawLocation();
        drawRouteEnd();
        drawRoute();
    }

    public MapboxMap getMap() {
        return map;
    }

    public MapInfo getCurrentFloor() {
        return currentFloor;
    }

    /**
     * The record of the map shown (null until map data is loaded).
     */
    public MapRecord getMapConfig() {
        return mapConfig;
    }

    /**
     * The floors of the map shown, in map order.
     */
    public List<MapInfo> getFloors() {
        return new ArrayList<>(floors);
    }

    /**
     * Shows the given floor; a floor the map does not have is ignored.
     */
    public void setFloor(int floor) {
        for (MapInfo info : floors) {
            if (info.getFloor() == floor) {
                currentFloor = info;
                if (styleManager != null) {
                    styleManager.setFloorState(info);
                }
                return;
            }
        }
    }

    /**
     * Direction of the location marker, in degrees.
     */
    public void setHeading(double heading) {
        this.heading = heading;
        drawLocation();
    }

    public void setLocation(BrtPoint location) {
        this.location = location;
        drawLocation();
    }

    public void setRouteEnd(BrtPoint routeEnd) {
        this.routeEnd = routeEnd;
        drawRouteEnd();
    }

    /**
     * Draws the route, each link on its floor; null clears it.
     */
    public void setRouteResult(RouteChain routeResult) {
        this.routeResult = routeResult;
        drawRoute();
    }

    public void setTilt(double tilt) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.tiltTo(tilt));
        }
    }

    private void drawLocation() {
        if (locationSource == null) {
            return;
        }
        if (location == null) {
            locationSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
            return;
        }
        JsonObject properties = new JsonObject();
        properties.addProperty("floor", location.getFloorNumber());
        properties.addProperty("image-normal", "location");
        properties.addProperty("image-rotate", heading);
        locationSource.setGeoJson(Feature.fromGeometry(location.toPoint(), properties));
    }

    private void drawRouteEnd() {
        if (routeEndSource == null) {
            return;
        }
        if (routeEnd == null) {
            routeEndSource.setGeoJson(FeatureCollection.fromFeatures(new Feature[0]));
            return;
        }
        JsonObject properties = new JsonObject();
        properties.addProperty("floor", routeEnd.getFloorNumber());
        properties.addProperty("image-normal", "route_end");
        routeEndSource.setGeoJson(Feature.fromGeometry(routeEnd.toPoint(), properties));
    }

    private void drawRoute() {
        if (routeSource == null) {
            return;
        }
        List<Feature> features = new ArrayList<>();
        if (routeResult != null) {
            for (RouteLink link : routeResult.getSegments()) {
                JsonObject properties = new JsonObject();
                properties.addProperty("floor", link.getFloor().getFloor());
                features.add(Feature.fromGeometry(link.getPath(), properties));
            }
        }
        routeSource.setGeoJson(FeatureCollection.fromFeatures(features));
    }
}
