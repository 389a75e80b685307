/*
 * Holds a loaded map's record and floor list. On first request it builds a GeoJSON source from the
 * record and caches it for every later call.
 */
package com.zalvania.map.map3d.loader;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import app.map.data.FeatureBuilder;
import com.zalvania.map.map3d.model.MapInfo;
import app.map.core.MapRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Map Data.
 */
public class MapState {

    private MapRecord mapConfig;

    private List<MapInfo> layers = new ArrayList<>();

    /**
     * Built once by getSource; later setMapConfig calls do not rebuild it.
     */
    private GeoJsonSource source;

    public MapState() {
    }

    /**
     Obțineți configurația hărții.
     @return configurația hărții
     */
    public MapRecord getMapConfig() {
        return mapConfig;
    }

    /**
     Set Map Configuration.
     */
    public void setMapConfig(MapRecord paramFloorAttrs) {
        this.mapConfig = paramFloorAttrs;
    }

    /**
     Setați lista etajului.
     @param layers lista de etaj
     */
    public void setLayers(List<MapInfo> layers) {
        // Copies into the owned list, so later edits to the caller's list do not show here.
        // Passing the list from getLayers would leave it empty, since that list is cleared before
        // the copy.
        this.layers.clear();
        this.layers.addAll(layers);
    }

    /**
     Obțineți lista etajului.
     @return lista de etaj
     */
    public List<MapInfo> getLayers() {
        return this.layers;
    }

    public GeoJsonSource getSource() {
        if (source == null) {
            MapRecord localFloorAttrs = mapConfig;
            // mapConfig must be set before the first call, because the features are built from it.
            FeatureCollection local = FeatureCollection.fromFeatures(new FeatureBuilder(localFloorAttrs).buildFeatures());
            GeoJsonOptions options = new GeoJsonOptions();
            options.withTolerance(0.125F);
            source = new GeoJsonSource("vector_tile_map", local, options);
        }
        return source;
    }
}
