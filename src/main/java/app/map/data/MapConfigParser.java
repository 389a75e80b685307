package app.map.data;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the style table of a map file: its STYLE lines (TAB separated)
 * "STYLE  symbolId  fill  outline  lineWidth  [imageName]". Each symbol id maps to FILL and
 * OUTLINE (String) and LINE_WIDTH (Float); an image name goes into the layer names.
 */
class MapConfigParser {
    private BufferedReader reader;
    private Map<Integer, Map<String, Object>> layers = new HashMap<>();
    private Map<Integer, String> layerNames = new HashMap<>();

    /**
     * The file is opened here; a missing file leaves both tables empty.
     */
    MapConfigParser(String filePath) {
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void parse() {
        if (reader == null) {
            return;
        }
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if (!"STYLE".equals(fields[0]) || fields.length < 5) {
                    continue;
                }
                int symbolId = Integer.parseInt(fields[1].trim());
                Map<String, Object> style = new HashMap<>();
                style.put("FILL", fields[2]);
                style.put("OUTLINE", fields[3]);
                style.put("LINE_WIDTH", Float.valueOf(fields[4].trim()));
                layers.put(symbolId, style);
                if (fields.length > 5 && fields[5].length() > 0) {
                    layerNames.put(symbolId, fields[5]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    Map<Integer, Map<String, Object>> getLayers() {
        return layers;
    }

    Map<Integer, String> getLayerNames() {
        return layerNames;
    }

    void close() {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            reader = null;
        }
    }
}
