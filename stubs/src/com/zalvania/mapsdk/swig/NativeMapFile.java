/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI, SWIG class NativeMapFile), which
 * cannot be had. A small Java replacement that reads the map file (<mapId>.tymap) in this
 * project's own plain-text format:
 *
 *   UTF-8 text, one record a line, fields separated by TAB; blank lines and lines starting with
 *   '#' are skipped. The first field names the record:
 *
 *   MAP      mapId  buildingName  version  gridWidth  gridHeight
 *            (read by app.map.data.DataLoader and BuildingReader: one line)
 *   STYLE    symbolId  fill  outline  lineWidth  [imageName]
 *            (read by app.map.data.MapConfigParser; symbol 9999 holds the default colour in its
 *            fill, symbol 9998 the style version)
 *   FLOOR    floor  name  floorName  width  height  minX  minY  maxX  maxY
 *            (read by app.map.data.BuildingReader)
 *   FEATURE  layerIndex  WKT  [KEY=value ...]
 *            (read here: getLayer(layerIndex)). Keys: GEO_ID, POI_ID, CATEGORY_ID, SYMBOL_ID,
 *            NAME, NAME_EN, LABEL_X, LABEL_Y, LEVEL_MIN, LEVEL_MAX, LAYER, FLOOR, EXTRUSION,
 *            EXTRUSION_BASE, EXTRUSION_HEIGHT, EXTRUSION_OPACITY; a number not given reads as 0.
 *   ROUTE    WKT of a LINESTRING or MULTILINESTRING
 *            (read here: getRoadNetwork()). The walkable line network; lines join where they share
 *            a coordinate. Floors lie side by side: floor n is shifted by (n - 1) * gridWidth in x
 *            and by -gridHeight in y (the MAP line's grid, see app.map.data.TileGrid).
 *
 *   Geometries are WKT (POINT, LINESTRING, POLYGON, MULTIPOINT, MULTILINESTRING, MULTIPOLYGON) in
 *   Web Mercator metres.
 */
package com.zalvania.mapsdk.swig;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeMapFile {

    private final String path;
    private List<String[]> records;

    public NativeMapFile(String path) {
        this.path = path;
    }

    /**
     * Reads the whole file; false when it cannot be read (layers and network are then empty).
     */
    public boolean open() {
        try {
            List<String[]> read = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                read.add(line.split("\t"));
            }
            records = read;
            return true;
        } catch (IOException e) {
            records = null;
            return false;
        }
    }

    public void close() {
        records = null;
    }

    /**
     * The FEATURE records of the given layer index, in file order.
     */
    public NativeFeatureList getLayer(int layerIndex) {
        List<NativeMapFeature> features = new ArrayList<>();
        for (String[] record : records()) {
            if (!"FEATURE".equals(record[0]) || Integer.parseInt(record[1].trim()) != layerIndex) {
                continue;
            }
            Map<String, String> attributes = new HashMap<>();
            for (int i = 3; i < record.length; i++) {
                int eq = record[i].indexOf('=');
                if (eq > 0) {
                    attributes.put(record[i].substring(0, eq).trim(), record[i].substring(eq + 1));
                }
            }
            features.add(new NativeMapFeature(attributes, toNative(readWkt(record[2]))));
        }
        return new NativeFeatureList(features);
    }

    /**
     * The line network of the ROUTE records.
     */
    public NativeRoadNetwork getRoadNetwork() {
        List<List<NativeCoordinate>> lines = new ArrayList<>();
        for (String[] record : records()) {
            if (!"ROUTE".equals(record[0])) {
                continue;
            }
            Geometry geometry = readWkt(record[1]);
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                List<NativeCoordinate> line = new ArrayList<>();
                for (Coordinate c : geometry.getGeometryN(i).getCoordinates()) {
                    line.add(new NativeCoordinate(c.x, c.y));
                }
                lines.add(line);
            }
        }
        return new NativeRoadNetwork(lines);
    }

    private List<String[]> records() {
        return records == null ? new ArrayList<String[]>() : records;
    }

    private static Geometry readWkt(String wkt) {
        try {
            return new WKTReader().read(wkt);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Bad WKT in map file: " + wkt, e);
        }
    }

    private static NativeGeometry toNative(Geometry geometry) {
        if (geometry instanceof Point) {
            return new NativePoint(geometry.getCoordinate().x, geometry.getCoordinate().y);
        }
        if (geometry instanceof LineString) {
            return line((LineString) geometry);
        }
        if (geometry instanceof Polygon) {
            return polygon((Polygon) geometry);
        }
        if (geometry instanceof MultiPoint) {
            List<NativePoint> points = new ArrayList<>();
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                points.add((NativePoint) toNative(geometry.getGeometryN(i)));
            }
            return new NativeMultiPoint(points);
        }
        if (geometry instanceof MultiLineString) {
            List<NativeLineString> lines = new ArrayList<>();
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                lines.add(line((LineString) geometry.getGeometryN(i)));
            }
            return new NativeMultiLineString(lines);
        }
        if (geometry instanceof MultiPolygon) {
            List<NativePolygon> polygons = new ArrayList<>();
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                polygons.add(polygon((Polygon) geometry.getGeometryN(i)));
            }
            return new NativeMultiPolygon(polygons);
        }
        throw new IllegalArgumentException("Unsupported geometry in map file: " + geometry.getGeometryType());
    }

    private static NativeLineString line(LineString line) {
        List<NativeCoordinate> coordinates = new ArrayList<>();
        for (Coordinate c : line.getCoordinates()) {
            coordinates.add(new NativeCoordinate(c.x, c.y));
        }
        return new NativeLineString(coordinates);
    }

    private static NativePolygon polygon(Polygon polygon) {
        List<NativeLineString> holes = new ArrayList<>();
        for (int i = 0; i < polygon.getNumInteriorRing(); i++) {
            holes.add(line(polygon.getInteriorRingN(i)));
        }
        return new NativePolygon(line(polygon.getExteriorRing()), holes);
    }
}
