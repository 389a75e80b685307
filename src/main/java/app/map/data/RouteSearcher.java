/*
 * Finds shortest paths between grid tiles on a native road network and reports them to listeners
 * as per-floor route sections. The constructor loads the road network from the map file and builds
 * a TileGrid from the first floor's extent. planRoute turns the tiles into coordinates, asks the
 * network for a path and converts the native points to JTS coordinates. buildRoute then snaps
 * those points to tiles and splits them wherever the floor changes. Results arrive only through
 * RouteListener callbacks, and the last route is kept in a field.
 */
package app.map.data;

import android.util.Log;

import app.map.core.MapRecord;
import app.map.core.TileKey;
import app.stat.Statistics;
import com.zalvania.mapsdk.swig.NativeCoordinate;
import com.zalvania.mapsdk.swig.NativeGeometryFactory;
import com.zalvania.mapsdk.swig.NativeLineString;
import com.zalvania.mapsdk.swig.NativePoint;
import com.zalvania.mapsdk.swig.NativeMapFile;
import com.zalvania.mapsdk.swig.NativeRoadNetwork;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RouteSearcher {
    static final String TAG = "k";
    Coordinate startPoint;
    Coordinate endPoint;
    List<FloorInfo> floors;
    NativeGeometryFactory nativeHelper;
    private TileGrid converter;
    private RouteNode route;
    private List<RouteListener> listeners;
    NativeRoadNetwork pathFinder;// 路径规划库

    public RouteSearcher(MapRecord mapRecord, List<FloorInfo> floorInfoList) {
        this.floors = new ArrayList();
        this.listeners = new ArrayList<>();
        this.floors.addAll(floorInfoList);
        // The first floor's extent, with the record's grid size, defines the tile grid for all
        // floors; an empty floor list throws here.
        FloorInfo floorInfo = this.floors.get(0);

        this.converter = new TileGrid(floorInfo.getExtent(), mapRecord.getGridSize());

        String mapPath = FilePaths.mapFilePath(mapRecord);

        NativeMapFile reader = new NativeMapFile(mapPath);
        reader.open();// open

        // Only the road network is kept; the map file reader is closed right after it is obtained.
        this.pathFinder = reader.getRoadNetwork();
        reader.close();// close
        Log.i(TAG, this.pathFinder.toString());
        this.nativeHelper = new NativeGeometryFactory();
    }

    /**
     * Walks the path in order, maps each point to a tile and starts a new group whenever the floor
     * differs from the last kept tile's. Points outside the grid are logged and dropped. Tiles on
     * floors 1, 1, 2, 2, 1 give three groups, for floors 1, 2 and 1, so a floor visited again
     * becomes a separate section. Returns null when no point lands inside the grid.
     */
    private RouteNode buildRoute(LineString routeResult) {
        List<List<TileKey>> segTiles = new ArrayList<>();
        List<Integer> floors = new ArrayList<>();
        int pointCount = routeResult.getNumPoints();
        int currentFloor = 0;
        List<TileKey> currentTiles = null;
        for (int i = 0; i < pointCount; i++) {
            Coordinate point = routeResult.getCoordinateN(i);
            TileKey tileKey = this.converter.toTile(point);
            if (this.converter.containsTile(tileKey)) {
                // The null check makes the first valid point open a group even when it is on floor
                // 0, the starting value of currentFloor.
                if (currentTiles == null || tileKey.getFloor() != currentFloor) {
                    currentFloor = tileKey.getFloor();
                    currentTiles = new ArrayList<>();
                    segTiles.add(currentTiles);
                    floors.add(currentFloor);
                }

                currentTiles.add(tileKey);
            } else {
                Log.e(TAG, tileKey.toString() + " not valid");
            }
        }

        if (floors.size() < 1) {
            return null;
        }
        Log.i(TAG, "" + floors);

        List<RouteSection> segments = new ArrayList<>();
        for (int j = 0; j < floors.size(); j++) {
            int f = floors.get(j);
            List<TileKey> tiles = segTiles.get(j);
            // Skipped groups get no section, so indexes and neighbour links stay contiguous over
            // the sections that are kept.
            if (tiles.size() < 2) {
                continue;  // 楼层路径至少2点
            }
            List<Coordinate> list = new LinkedList();
            for (int k = 0; k < tiles.size(); k++) {
                TileKey tile = tiles.get(k);
                // Sections are built from tile x and y, not from the original path coordinates.
                list.add(new Coordinate(tile.getX(), tile.getY()));
            }
            LineString floorRoute = new GeometryFactory().createLineString((Coordinate[]) list.toArray(new Coordinate[0]));
            // Null when the floor is not in the list; it is passed to RouteSection as is.
            FloorInfo floorInfo = FloorInfo.findByFloor(this.floors, f);
            RouteSection segment = new RouteSection(floorRoute, floorInfo);
            segments.add(segment);
        }

        int m = segments.size();
        // Links each section to its neighbours: the first has no previous, the last has no next,
        // and the index is its position among kept sections.
        for (int i2 = 0; i2 < m; i2++) {
            RouteSection seg = segments.get(i2);
            if (i2 > 0) {
                seg.setPrevious(segments.get(i2 - 1));
            }
            if(i2 < m-1){
                seg.setNext(segments.get(i2 + 1));
            }
            seg.setIndex(i2);
        }
        return new RouteNode(segments);
    }

    /**
     * A null or empty native path returns null, which planRoute reports as an error. Each native
     * coordinate goes through createPoint before its x and y are read.
     */
    private LineString convertPath(NativeLineString routePath) {
        if (routePath == null || routePath.getNumPoints() == 0) {
            return null;
        }
        List<Coordinate> list = new LinkedList<>();
        for (int i = 0; i < routePath.getNumPoints(); i++) {
            NativeCoordinate point = routePath.getCoordinate(i);
            NativePoint mapPoint = nativeHelper.createPoint(point);
            list.add(new Coordinate(mapPoint.getX(), mapPoint.getY()));
        }
        return new GeometryFactory().createLineString((Coordinate[]) list.toArray(new Coordinate[0]));
    }

    private void notifySuccess(RouteNode route) {
        for (RouteListener listener : this.listeners) {
            listener.onRouteFound(this, route);
        }
    }

    private void notifyError(Exception err) {
        for (RouteListener listener : this.listeners) {
            listener.onRouteError(this, err);
        }
    }

    public void planRoute(TileKey startTile, TileKey endTile) {
        // Used for statistics only. Looks for POIs within 3 units of the end tile on the end
        // floor, nearest first, and logs the closest one's id; the route itself is unaffected. The
        // building id is passed to PoiSearcher as its map id.
        if(Statistics.isEnabled()) {
            FloorInfo floorInfo = this.floors.get(0);
            PoiSearcher searcher = new PoiSearcher(floorInfo.buildingId);
            List<Poi> toList = searcher.searchNearby(new Coordinate(endTile.getX(), endTile.getY()), 3.0, endTile.getFloor());// 搜索终点
            Poi toPoi = null;
            if(toList.size()>0){
                toPoi = toList.get(0);
                Statistics.logMapRoute(floorInfo.buildingId, toPoi.getPoiId());
            }
        }

        // The route field is cleared first, so a failed search leaves no route from an earlier
        // call.
        startPoint = converter.tileCorner(startTile);
        endPoint = converter.tileCorner(endTile);
        this.route = null;

        NativeCoordinate start = new NativeCoordinate();
        start.setX(startPoint.getX());
        start.setY(startPoint.getY());
        NativeCoordinate end = new NativeCoordinate();
        end.setX(endPoint.getX());
        end.setY(endPoint.getY());
        // These locals hide the fields of the same name: the fields keep the JTS corner
        // coordinates, and the native points go to the path search.
        NativePoint startPoint = nativeHelper.createPoint(start);
        NativePoint endPoint = nativeHelper.createPoint(end);

        NativeLineString routePath = pathFinder.getShortestPath(startPoint, endPoint);
        LineString routeResult = convertPath(routePath);
        // When a path exists but buildRoute finds no tile inside the grid, the route is null and
        // is still passed to onRouteFound.
        if (routeResult == null) {
            notifyError(new RouteException("没有从起点到终点的路径！"));
            return;
        }
        this.route = buildRoute(routeResult);
        notifySuccess(this.route);
    }

    /**
     * Duplicates are detected with equals and ignored; this class offers no way to remove a
     * listener.
     */
    public void addListener(RouteListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    /**
     * planRoute calls these synchronously, on its own thread, before it returns.
     */
    public interface RouteListener {
        void onRouteFound(RouteSearcher routeSearcher, RouteNode route);
        void onRouteError(RouteSearcher routeSearcher, Exception exception);
    }
    /**
     * A non-static inner class, so every instance carries a reference to its RouteSearcher.
     */
    public class RouteException extends Exception {
        public RouteException(String message) {
            super(message);
        }
    }
}
