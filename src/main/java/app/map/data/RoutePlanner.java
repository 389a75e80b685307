/*
 * Builds an in-memory route graph for one map and answers route requests on it. The constructor
 * copies the floor list and, right away, reads line, node and building features through
 * DataLoader. The RouteGraph is built on the first planRoute call and reused afterwards. Later
 * requests therefore skip graph construction and only see the data read at construction.
 */
package app.map.data;

import app.map.core.MapRecord;
import app.map.core.TileKey;
import app.map.data.feature.Building;
import app.map.data.feature.LineFeature;
import app.map.data.feature.Node;
import app.map.data.route.graph.RouteGraph;
import app.map.data.route.graph.RouteOptions;
import app.map.data.route.graph.RouteResult;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanner {
    private ArrayList<FloorInfo> floors = new ArrayList<>();
    private DataLoader dataLoader;
    private ArrayList<LineFeature> lineFeatures = null;
    private ArrayList<Node> pointFeatures = null;
    private ArrayList<Building> areaFeatures = null;
    private ArrayList<Object> cacheA = null;
    private ArrayList<Object> cacheB = null;
    private RouteGraph graph = null;
    private MapRecord mapData;

    public RoutePlanner(MapRecord record, List<FloorInfo> floorInfoList) {
        this.floors.addAll(floorInfoList);
        this.mapData = record;
        this.dataLoader = new DataLoader(record.getId());
        // Must complete before planRoute, because getGraph passes these lists straight to
        // RouteGraph.
        loadData();
    }


    /**
     * Built once from the lists read in loadData; after that, the same graph serves every request.
     */
    private RouteGraph getGraph() {
        if (this.graph == null) {
            this.graph = new RouteGraph(floors, pointFeatures, areaFeatures, lineFeatures);
        }
        return this.graph;
    }

    private void loadData() {
        // DataLoader is opened only for these three reads and closed before the constructor
        // returns.
        dataLoader.open();
        this.lineFeatures = dataLoader.readLineFeatures();
        this.pointFeatures = dataLoader.readNodes();
        this.areaFeatures = dataLoader.readBuildings();
        dataLoader.close();
    }

    /**
     * Start, end and control points go to the graph unchanged, and its RouteResult is returned
     * directly.
     */
    public RouteResult planRoute(TileKey startPoint, TileKey endPoint, List<TileKey> controlPoints, RouteOptions options) {
        return getGraph().planRoute(startPoint, endPoint, controlPoints, options);
    }
}
