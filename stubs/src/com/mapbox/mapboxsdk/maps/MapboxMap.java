/*
 * Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap of the Mapbox Maps SDK for Android 6.x (not
 * served; a map renderer). It keeps the style (layers in drawing order, sources), markers, click
 * listeners and the camera in memory, and answers queryRenderedFeatures by testing the GeoJSON
 * features of each layer's source against the layer's filter and the touched point (a fill layer
 * draws polygons, a line layer lines and polygon outlines, a symbol layer points).
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.MultiPoint;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapboxMap {

    /** Largest tilt the library allows, in degrees. */
    private static final double MAXIMUM_TILT = 60;
    /** Pixels around a touch within which a point or line feature counts as touched. */
    private static final float POINT_HIT_RADIUS = 12f;
    /**
     * Both hit radii are fixed pixel distances here. The library tests the shapes it actually
     * rendered, so there the tolerance follows each layer's icon size, circle radius or line
     * width.
     */
    private static final float LINE_HIT_RADIUS = 6f;

    private final MapView mapView;
    private final Projection projection;
    /** Drawing order, bottom first. */
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Marker> markers = new ArrayList<>();
    private final List<OnMapClickListener> onMapClickListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    private double minZoom = 0;
    private double maxZoom = 25.5;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    /**
     * Puts the layer just below the layer with the given id, or on top when there is none.
     */
    public void addLayerBelow(Layer layer, String below) {
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).getId().equals(below)) {
                layers.add(i, layer);
                return;
            }
        }
        layers.add(layer);
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public void addSource(Source source) {
        sources.put(source.getId(), source);
    }

    public Source getSource(String sourceId) {
        return sources.get(sourceId);
    }

    public Source removeSource(String sourceId) {
        return sources.remove(sourceId);
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * Features drawn at the view point, topmost layer first, each feature once per layer that
     * draws it. With layer ids given, only those layers are asked.
     */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        List<String> wanted = layerIds == null ? new ArrayList<String>() : Arrays.asList(layerIds);
        List<Feature> result = new ArrayList<>();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (!wanted.isEmpty() && !wanted.contains(layer.getId())) {
                continue;
            }
            Source source = sources.get(layer.getSourceId());
            // Layers whose source is a vector or other non-GeoJSON source never yield features
            // here, while the library returns rendered features from every source type.
            if (!(source instanceof GeoJsonSource)) {
                continue;
            }
            for (Feature feature : ((GeoJsonSource) source).querySourceFeatures(layer.getFilter())) {
                if (isHit(layer, feature.geometry(), coordinates)) {
                    result.add(feature);
                }
            }
        }
        return result;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        onMapClickListeners.add(listener);
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void setMaxZoomPreference(double maxZoom) {
        this.maxZoom = maxZoom;
        moveCamera(new CameraUpdate() {
            @Override
            public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
                return cameraPosition;
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Applies the update at once; zoom is kept within the zoom preferences and tilt within 0-60.
     */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        double zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        double tilt = Math.max(0, Math.min(MAXIMUM_TILT, next.tilt));
        cameraPosition = new CameraPosition(next.target, zoom, tilt, next.bearing);
    }

    int getWidth() {
        return mapView.getWidth();
    }

    int getHeight() {
        return mapView.getHeight();
    }

    /**
     * A tap on the view: the click listeners get the LatLng under the finger.
     */
    void onSingleTap(PointF screenPoint) {
        LatLng point = projection.fromScreenLocation(screenPoint);
        for (OnMapClickListener listener : new ArrayList<>(onMapClickListeners)) {
            listener.onMapClick(point);
        }
    }

    private boolean isHit(Layer layer, Geometry geometry, PointF screenPoint) {
        boolean polygon = geometry instanceof Polygon || geometry instanceof MultiPolygon;
        boolean line = geometry instanceof LineString || geometry instanceof MultiLineString;
        if (layer instanceof LineLayer) {
            if (polygon) {
                List<List<Point>> rings = new ArrayList<>();
                if (geometry instanceof Polygon) {
                    rings.addAll(((Polygon) geometry).coordinates());
                } else {
                    for (List<List<Point>> p : ((MultiPolygon) geometry).coordinates()) {
                        rings.addAll(p);
                    }
                }
                geometry = MultiLineString.fromLngLats(rings);
            } else if (!line) {
                return false;
            }
        } else if (layer instanceof FillLayer || layer instanceof FillExtrusionLayer) {
            if (!polygon) {
                return false;
            }
        } else if (layer instanceof SymbolLayer && (polygon || line)) {
            return false;
        }
        return isHit(geometry, screenPoint);
    }

    private boolean isHit(Geometry geometry, PointF screenPoint) {
        if (geometry instanceof Point) {
            return near((Point) geometry, screenPoint, POINT_HIT_RADIUS);
        }
        if (geometry instanceof MultiPoint) {
            for (Point point : ((MultiPoint) geometry).coordinates()) {
                if (near(point, screenPoint, POINT_HIT_RADIUS)) {
                    return true;
                }
            }
            return false;
        }
        if (geometry instanceof LineString) {
            return nearLine(((LineString) geometry).coordinates(), screenPoint);
        }
        if (geometry instanceof MultiLineString) {
            for (List<Point> line : ((MultiLineString) geometry).coordinates()) {
                if (nearLine(line, screenPoint)) {
                    return true;
                }
            }
            return false;
        }
        LatLng latLng = projection.fromScreenLocation(screenPoint);
        if (geometry instanceof Polygon) {
            return inPolygon(((Polygon) geometry).coordinates(), latLng);
        }
        if (geometry instanceof MultiPolygon) {
            for (List<List<Point>> polygon : ((MultiPolygon) geometry).coordinates()) {
                if (inPolygon(polygon, latLng)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean near(Point point, PointF screenPoint, float radius) {
        PointF p = projection.toScreenLocation(new LatLng(point.latitude(), point.longitude()));
        return Math.hypot(p.x - screenPoint.x, p.y - screenPoint.y) <= radius;
    }

    private boolean nearLine(List<Point> line, PointF screenPoint) {
        for (int i = 0; i + 1 < line.size(); i++) {
            PointF a = projection.toScreenLocation(new LatLng(line.get(i).latitude(), line.get(i).longitude()));
            PointF b = projection.toScreenLocation(new LatLng(line.get(i + 1).latitude(), line.get(i + 1).longitude()));
            double dx = b.x - a.x;
            double dy = b.y - a.y;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : ((screenPoint.x - a.x) * dx + (screenPoint.y - a.y) * dy) / len2;
            t = Math.max(0, Math.min(1, t));
            if (Math.hypot(a.x + t * dx - screenPoint.x, a.y + t * dy - screenPoint.y) <= LINE_HIT_RADIUS) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inside the outer ring and outside every hole (even-odd rule on longitude/latitude).
     */
    private static boolean inPolygon(List<List<Point>> rings, LatLng latLng) {
        if (rings.isEmpty() || !inRing(rings.get(0), latLng)) {
            return false;
        }
        for (int i = 1; i < rings.size(); i++) {
            if (inRing(rings.get(i), latLng)) {
                return false;
            }
        }
        return true;
    }

    private static boolean inRing(List<Point> ring, LatLng latLng) {
        double x = latLng.getLongitude();
        double y = latLng.getLatitude();
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double xi = ring.get(i).longitude();
            double yi = ring.get(i).latitude();
            double xj = ring.get(j).longitude();
            double yj = ring.get(j).latitude();
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                inside = !inside;
            }
        }
        return inside;
    }
}
