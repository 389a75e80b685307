/*
 * Turns the building features of one map into Mapbox GeoJSON features for display. buildFeatures
 * opens the native map file whose path comes from FilePaths.buildingDir, reads layer 0 and closes
 * the file before iterating the list. Each native feature is converted into one Feature. Its
 * geometry comes from GeometryConverter via geometryOf. Its properties combine the feature's own
 * ids, levels, label point and extrusion values with fill, outline and texture styling looked up
 * in MapConfig by the feature's symbol id.
 */
package app.map.data;

import android.text.TextUtils;

import com.zalvania.mapsdk.swig.NativeFeatureList;
import com.zalvania.mapsdk.swig.NativeGeometry;
import com.zalvania.mapsdk.swig.NativeMapFeature;
import com.zalvania.mapsdk.swig.NativeMapFile;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;

import app.map.core.MapRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatureBuilder {

    /**
     * Supplies both the MapConfig styling and the map file path, so one builder always describes a
     * single map.
     */
    private MapRecord source;

    public FeatureBuilder(MapRecord source) {
        this.source = source;
    }

    /**
     * Returns null when GeometryConverter does not recognise the native geometry type, and that
     * null is passed straight into Feature.fromGeometry.
     */
    static Geometry geometryOf(NativeMapFeature feature) {
        NativeGeometry internalGeometry = feature.getGeometry();
        Geometry geometry = GeometryConverter.toGeometry(internalGeometry);
        return geometry;
    }

    public Feature[] buildFeatures() {
        MapConfig config = new MapConfig(null, source);

        // Style dictionaries keyed by symbol id, read below through the keys FILL, OUTLINE and
        // LINE_WIDTH; layerNames is keyed the same way and gives texture base names.
        Map<Integer, Map<String, Object>> layers = config.getLayers();
        Map<Integer, String> layerNames = config.getLayerNames();

        new HashMap<>();

        String mapFilePath = FilePaths.buildingDir(source);
        NativeMapFile mapFile = new NativeMapFile(mapFilePath);
        mapFile.open();
        // Only layer index 0 of the file is read, so features stored on other layers of the file
        // never reach the result.
        NativeFeatureList buildingList = mapFile.getLayer(0);
        mapFile.close();
        List<Feature> features = new ArrayList<>();

        for (int i = 0; i < buildingList.size(); i++) {
            NativeMapFeature ithBuilding = buildingList.get(i);

            JsonObject jsonProperties = new JsonObject();

            jsonProperties.addProperty("GEO_ID", ithBuilding.getGeoId());
            jsonProperties.addProperty("POI_ID", ithBuilding.getPoiId());
            jsonProperties.addProperty("CATEGORY_ID", ithBuilding.getCategoryId());

            // A symbol id with no style entry takes the else branch, where both colours get the
            // map name and outline-width stays at the default 0.
            Map<String, Object> thematicDict = layers.get(ithBuilding.getSymbolId());
            String textureImageName = null;
            Number lineWidth = 0;
            if (null != thematicDict) {
                jsonProperties.addProperty("fill-color", (String) thematicDict.get("FILL"));
                jsonProperties.addProperty("outline-color", (String) thematicDict.get("OUTLINE"));
                lineWidth = (Float) thematicDict.get("LINE_WIDTH");
            } else {
                jsonProperties.addProperty("fill-color", config.getMapName());
                jsonProperties.addProperty("outline-color", config.getMapName());
            }
            jsonProperties.addProperty("outline-width", lineWidth);
            // features on layer 4 get texture image names
            if (ithBuilding.getLayer() == 4) {
                // For example a stored name "door" adds "door_normal" and "door_highlighted"; a
                // null or empty name adds neither key.
                textureImageName = layerNames.get(ithBuilding.getSymbolId());
                if (!TextUtils.isEmpty(textureImageName)) {
                    jsonProperties.addProperty("image-normal", textureImageName + "_normal");
                    jsonProperties.addProperty("image-highlighted", textureImageName + "_highlighted");
                }
            }

            // NAME is written only for a non-empty name, so consumers must expect the key to be
            // missing; NAME_EN below follows the same rule.
            if (ithBuilding.getName() != null && ithBuilding.getName().length() > 0) {
                jsonProperties.addProperty("NAME", ithBuilding.getName());
            }

            // Despite their names, these hold the feature's label anchor, published as LABEL_X and
            // LABEL_Y.
            double minX = ithBuilding.getLabelX();
            double minY = ithBuilding.getLabelY();
            jsonProperties.addProperty("LEVEL_MAX", ithBuilding.getLevelMax());
            jsonProperties.addProperty("LEVEL_MIN", ithBuilding.getLevelMin());

            jsonProperties.addProperty("LABEL_X", minX);
            jsonProperties.addProperty("LABEL_Y", minY);

            jsonProperties.addProperty("layer", ithBuilding.getLayer());
            jsonProperties.addProperty("floor", ithBuilding.getFloor());

            if (null != ithBuilding.getNameEn() && ithBuilding.getNameEn().length() > 0) {
                jsonProperties.addProperty("NAME_EN", ithBuilding.getNameEn());
            }

            // Any value of 1 or more counts as extruded; 0 or a negative value gives false, while
            // base, height and opacity are still written.
            boolean extrusion = ithBuilding.getExtrusion() >= 1 ? true : false;
            jsonProperties.addProperty("extrusion", extrusion);
            jsonProperties.addProperty("extrusion-base", ithBuilding.getExtrusionBase());
            jsonProperties.addProperty("extrusion-height", ithBuilding.getExtrusionHeight());
            jsonProperties.addProperty("extrusion-opacity", ithBuilding.getExtrusionOpacity());
            Feature feature = Feature.fromGeometry(geometryOf(ithBuilding), jsonProperties);
            features.add(feature);
        }

        // The array is presized to the list, so toArray fills and returns this same array in list
        // order.
        Feature[] fs = new Feature[features.size()];
        return features.toArray(fs);
    }
}
