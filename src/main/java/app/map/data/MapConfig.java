/*
 * Parses a map's configuration file through MapConfigParser as soon as it is constructed. It keeps
 * the parsed layers, keyed by integer layer id, along with the layer names. The map name and
 * version come from the FILL entry of layers 9999 and 9998. If either layer is absent,
 * construction throws a NullPointerException.
 */
package app.map.data;

import android.annotation.SuppressLint;
import android.content.Context;

import app.map.core.MapRecord;

import java.util.HashMap;
import java.util.Map;

public class MapConfig {
    private String mapName;
    private String mapVersion;
    private Map<Integer, Map<String, Object>> layers;
    private Map<Integer, String> layerNames;
    Context context;

    public MapConfig(Context context, MapRecord mapRecord) {
        this(context, FilePaths.buildingDir(mapRecord));
    }

    @SuppressLint("UseSparseArrays")
    MapConfig(Context context, String mapPath) {
        this.context = context;
        this.layers = new HashMap<>();
        this.layerNames = new HashMap<>();
        parse(mapPath);
    }

    public String getMapName() {
        return this.mapName;
    }

    /**
     * The parser is closed in finally, even when parsing or the lookups throw. Results are merged
     * with putAll, so a second call adds to the existing maps and replaces entries that have the
     * same key.
     */
    public void parse(String filePath) {
        MapConfigParser parser = new MapConfigParser(filePath);
        try {
            parser.parse();
            Map<Integer, Map<String, Object>> layers = parser.getLayers();
            Map<Integer, String> layerNames = parser.getLayerNames();
            this.mapName = (String) layers.get(9999).get("FILL");
            this.mapVersion = (String) layers.get(9998).get("FILL");
            this.layers.putAll(layers);
            this.layerNames.putAll(layerNames);
        } finally {
            parser.close();
        }
    }

    /**
     * Hands out the internal map itself, so a caller's changes are seen by this object.
     */
    public Map<Integer, Map<String, Object>> getLayers() {
        return layers;
    }

    public Map<Integer, String> getLayerNames() {
        return layerNames;
    }

}
