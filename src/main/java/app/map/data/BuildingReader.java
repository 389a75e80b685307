package app.map.data;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the floors of a map file: its FLOOR lines (TAB separated)
 * "FLOOR  floor  name  floorName  width  height  minX  minY  maxX  maxY", in file order. Each floor
 * gets the map id of the file's MAP line as its building and map id.
 */
class BuildingReader {
    private String path;
    private BufferedReader reader;

    BuildingReader(String path) {
        this.path = path;
    }

    void open() {
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An unreadable file gives an empty list.
     */
    List<FloorInfo> readFloors() {
        List<FloorInfo> floors = new ArrayList<>();
        if (reader == null) {
            return floors;
        }
        String mapId = null;
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] fields = line.split("\t");
                if ("MAP".equals(fields[0])) {
                    mapId = fields[1];
                } else if ("FLOOR".equals(fields[0]) && fields.length >= 10) {
                    FloorInfo floor = new FloorInfo();
                    floor.setFloor(Integer.parseInt(fields[1].trim()));
                    floor.setName(fields[2]);
                    floor.setFloorName(fields[3]);
                    floor.setWidth(Double.parseDouble(fields[4]));
                    floor.setHeight(Double.parseDouble(fields[5]));
                    floor.setExtentMinX(Double.parseDouble(fields[6]));
                    floor.setExtentMinY(Double.parseDouble(fields[7]));
                    floor.setExtentMaxX(Double.parseDouble(fields[8]));
                    floor.setExtentMaxY(Double.parseDouble(fields[9]));
                    floors.add(floor);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (FloorInfo floor : floors) {
            floor.setBuildingId(mapId);
            floor.setMapId(mapId);
        }
        return floors;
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
