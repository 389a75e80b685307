// Stand-in for the indoor-map SDK's map server (the maker's, which can't be had), reached through
// app.map.api.MapApi.baseHost: the licence endpoint (it ALWAYS refuses), the CBM (floors and rooms), the
// tile set and the route endpoints, answered from the map files it is given (the plain-text .tymap format
// stated at the top of stubs/src/com/zalvania/mapsdk/swig/NativeMapFile.java; routes are found with that
// replacement's path finder), and the map packages (zip) that app.license.LicenseClient.downloadPackage
// fetches. Tests start it in-process (start(0)), beside ParkingServer.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalvania.mapsdk.swig.NativeCoordinate;
import com.zalvania.mapsdk.swig.NativeLineString;
import com.zalvania.mapsdk.swig.NativeMapFile;
import com.zalvania.mapsdk.swig.NativePoint;
import com.zalvania.mapsdk.swig.NativeRoadNetwork;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class MapServer {

    private static final Gson GSON = new GsonBuilder().create();

    private final HttpServer http;
    private final ExecutorService pool;
    /** Map files by building (map) id. */
    private final Map<String, Path> maps = new ConcurrentHashMap<>();
    /** Map packages (zip bytes) by name. */
    private final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    private final AtomicInteger licenceRequests = new AtomicInteger();

    private MapServer(HttpServer http) {
        this.http = http;
        this.pool = Executors.newFixedThreadPool(2);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static MapServer start(int port) throws IOException {
        return new MapServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The host to put into MapApi.baseHost. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Serves the building's CBM, tile set and routes from its map file. */
    public void addMap(String buildingId, Path mapFile) {
        maps.put(buildingId, mapFile);
    }

    /** Serves a map package at packageUrl(name). */
    public void addPackage(String name, byte[] zip) {
        packages.put(name, zip);
    }

    public String packageUrl(String name) {
        return baseUrl() + "/package/" + name + ".zip";
    }

    /** How many licence requests arrived (each was refused). */
    public int licenceRequests() {
        return licenceRequests.get();
    }

    /** java standin.MapServer [port] [buildingId=mapFile ...] */
    public static void main(String[] args) throws IOException {
        MapServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        for (String arg : Arrays.asList(args).subList(Math.min(1, args.length), args.length)) {
            int eq = arg.indexOf('=');
            server.addMap(arg.substring(0, eq), Paths.get(arg.substring(eq + 1)));
        }
        System.out.println("Stand-in map server listening on " + server.baseUrl() + " (MapApi.baseHost)");
    }

    // ======================= HTTP =======================

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), q);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
                parse(new String(body, StandardCharsets.UTF_8), q);   // a form post (LicenseClient)
            }
            String path = ex.getRequestURI().getPath();
            if (path.equals("/app/user/building/license")) {
                licenceRequests.incrementAndGet();
                json(ex, obj("success", false, "code", 0, "message", "licence refused: no licence for building " + q.get("buildingID")));
            } else if (path.equals("/web/mapinfo/getTargetCBM")) {
                json(ex, cbm(q.get("buildingID")));
            } else if (path.equals("/web/3d/tile")) {
                String id = q.get("buildingID");
                json(ex, !maps.containsKey(id) ? unknown(id)
                        : obj("success", true, "baseUrl", baseUrl(), "path", "tiles/" + id, "tileSetId", id));
            } else if (path.equals("/TYRouteService/route/RouteService")) {
                json(ex, route(q));
            } else if (path.startsWith("/package/") && path.endsWith(".zip")
                    && packages.containsKey(path.substring(9, path.length() - 4))) {
                send(ex, 200, "application/zip", packages.get(path.substring(9, path.length() - 4)));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, obj("success", false, "message", "server error: " + e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private static void parse(String raw, Map<String, String> out) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void json(HttpExchange ex, Object value) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> unknown(String id) {
        return obj("success", false, "message", "unknown building " + id);
    }

    // ======================= map data =======================

    /** The records of a map file (TAB-separated fields), comments and blank lines left out. */
    private List<String[]> records(String id, String kind) {
        List<String[]> out = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(maps.get(id), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (!line.startsWith("#") && f[0].equals(kind)) {
                    out.add(f);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the map file of " + id, e);
        }
        return out;
    }

    /** Floors from the FLOOR lines, the room (the map itself) from the MAP line. */
    private Map<String, Object> cbm(String id) {
        if (!maps.containsKey(id)) {
            return unknown(id);
        }
        String[] map = records(id, "MAP").get(0);
        List<Object> floors = new ArrayList<>();
        for (String[] f : records(id, "FLOOR")) {
            floors.add(obj("label", id, "description", f[3], "floor", Integer.parseInt(f[1]), "bundleId", f[2], "mapId", id,
                    "width", Double.parseDouble(f[4]), "height", Double.parseDouble(f[5]),
                    "west", Double.parseDouble(f[6]), "south", Double.parseDouble(f[7]),
                    "east", Double.parseDouble(f[8]), "north", Double.parseDouble(f[9])));
        }
        List<Object> rooms = new ArrayList<>();
        rooms.add(obj("mapId", map[1], "buildingName", map[2], "version", map[3], "status", 1, "sequence", 1, "rank", 1));
        return obj("success", true, "floors", floors, "rooms", rooms);
    }

    /**
     * The shortest path over the map file's ROUTE network between the two points (floor-local x/y), cut
     * into one leg per floor passed. Floors lie side by side in the network: floor n at x + (n - 1) *
     * gridWidth, y - gridHeight, the column counted from the first floor's west edge.
     */
    private Map<String, Object> route(Map<String, String> q) {
        String id = q.get("buildingID");
        if (!maps.containsKey(id)) {
            return unknown(id);
        }
        String[] map = records(id, "MAP").get(0);
        double gridWidth = Double.parseDouble(map[4]);
        double gridHeight = Double.parseDouble(map[5]);
        double west = Double.parseDouble(records(id, "FLOOR").get(0)[6]);

        NativeMapFile file = new NativeMapFile(maps.get(id).toString());
        file.open();
        NativeRoadNetwork network = file.getRoadNetwork();
        file.close();
        NativeLineString path = network.getShortestPath(
                new NativePoint(num(q, "startX") + (num(q, "startF") - 1) * gridWidth, num(q, "startY") - gridHeight),
                new NativePoint(num(q, "endX") + (num(q, "endF") - 1) * gridWidth, num(q, "endY") - gridHeight));
        if (path.getNumPoints() == 0) {
            return obj("success", false, "message", "no path between the two points");
        }

        List<Object> legs = new ArrayList<>();
        List<List<Double>> coordinates = null;
        int floor = Integer.MIN_VALUE;
        double distance = 0;
        double[] last = null;
        for (int i = 0; i <= path.getNumPoints(); i++) {
            NativeCoordinate c = i < path.getNumPoints() ? path.getCoordinate(i) : null;
            int column = c == null ? 0 : (int) Math.floor((c.getX() - west) / gridWidth);
            if (c == null || column + 1 != floor) {
                if (coordinates != null && coordinates.size() >= 2) {
                    legs.add(obj("floorId", floor, "coordinates", coordinates, "distance", distance));
                }
                if (c == null) {
                    break;
                }
                floor = column + 1;
                coordinates = new ArrayList<>();
                distance = 0;
                last = null;
            }
            double[] p = {c.getX() - column * gridWidth, c.getY() + gridHeight};
            if (last != null) {
                distance += Math.hypot(p[0] - last[0], p[1] - last[1]);
            }
            coordinates.add(Arrays.asList(p[0], p[1]));
            last = p;
        }
        return obj("success", true, "route", obj("legs", legs));
    }

    private static double num(Map<String, String> q, String key) {
        return Double.parseDouble(q.get(key));
    }
}
