/*
 * Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource of the Mapbox Maps SDK for
 * Android 6.x (not served): keeps its FeatureCollection in memory; setGeoJson replaces it.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.expressions.FeatureFilterEvaluator;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {

    private final GeoJsonOptions options;
    private FeatureCollection features;

    public GeoJsonSource(String id) {
        this(id, null, null);
    }

    public GeoJsonSource(String id, FeatureCollection features, GeoJsonOptions options) {
        super(id);
        this.features = features;
        this.options = options;
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        this.features = featureCollection;
    }

    public void setGeoJson(Feature feature) {
        this.features = FeatureCollection.fromFeature(feature);
    }

    /**
     * The features of this source that pass the filter (all of them for a null filter).
     */
    public List<Feature> querySourceFeatures(Expression filter) {
        List<Feature> result = new ArrayList<>();
        if (features == null || features.features() == null) {
            return result;
        }
        for (Feature feature : features.features()) {
            if (FeatureFilterEvaluator.matches(filter, feature)) {
                result.add(feature);
            }
        }
        return result;
    }
}
