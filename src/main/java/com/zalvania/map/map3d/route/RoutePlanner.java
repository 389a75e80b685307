/*
 * Plans a route between two BrtPoints in one of three ways and turns the answer into linked
 * RouteChain pairs for registered listeners. planRoute chooses a server request in debug mode, the
 * local app.map.data.RoutePlanner when the map record's version is V3, and a RouteSearcher
 * otherwise. The server and searcher paths answer through the callback objects, which call back
 * into handleRoute or handleError. The V3 path runs synchronously and calls them directly. Each
 * listener gets either onRouteFound or onRouteFailed, in registration order.
 */
package com.zalvania.map.map3d.route;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.map.data.FloorInfo;
import app.map.data.Poi;
import app.map.data.PoiSearcher;
import app.map.data.RouteNode;
import app.map.data.RouteNodes;
import app.map.data.RouteSearcher;
import app.map.data.route.graph.RouteOptions;
import app.map.data.route.graph.RouteResult;
import app.map.core.MapRecord;
import app.map.core.TileKey;
import app.map.api.MapApi;
import app.map.api.listener.MapListener;
import app.map.api.query.RouteQuery;
import app.map.api.response.RouteResponseBody;
import app.stat.Statistics;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.model.MapInfo;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.zalvania.map.map3d.util.ModelConverter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RoutePlanner {


    public interface RouteListener {
        void onRouteFound(RoutePlanner planner, RouteChain route);
        void onRouteFailed(RoutePlanner planner, RouteException e);
    }

    /**
     * As an inner class, a RouteException can only be created with an enclosing RoutePlanner
     * instance.
     */
    public class RouteException extends Exception {
        public RouteException(String msg) {
            super(msg);
        }
    }

    RouteSearcher routeClient;
    private app.map.data.RoutePlanner routeFinder = null;
    private List<MapInfo> stops = new LinkedList<>();
    /**
     * Floor entities converted from stops once at construction. The request callbacks pass them to
     * ModelConverter when turning responses into sections.
     */
    List<FloorInfo> routeResults = new LinkedList<>();
    private List<RouteListener> listeners = new ArrayList<>();
    private MapRecord context;
    private String key;
    private MapApi requestEngine = new MapApi();
    private boolean debugMode = false;

    public RoutePlanner(MapRecord context, String key, List<MapInfo> stops, boolean debugMode) {
        this.context = context;
        this.key = key;
        routeResults.addAll(ModelConverter.toFloorEntities(stops));
        this.stops.addAll(stops);
        this.debugMode = debugMode;
    }

    /**
     * These callbacks are built when the planner is constructed, and each keeps a reference back
     * to it.
     */
    private RouteSearcher.RouteListener successCallback = new RouteResultCallback(this);
    private app.map.api.listener.RouteListener requestCallback = new RouteRequestCallback(this);
    private MapListener errorCallback = new RouteErrorCallback(this);

    /**
     * For each node, builds a forward chain and a chain over the reversed node. Each reverse link
     * gets the forward link of the same section as parent, so segment building goes to the
     * forward link. Listeners receive the reverse chain of the first node, or null when the route
     * is null.
     */
    void handleRoute(RouteSearcher client, RouteNode route) {
        RouteChain prevFowardChain = null;
        RouteChain prevReverseChain = null;
        RouteChain firstBidirectChain = null;
        RouteNode routeNode = route;
        while(routeNode != null) {
            RouteChain forwardChain = new RouteChain(routeNode);

            RouteNode reverseNode = RouteNodes.reverse(routeNode);
            RouteChain reverseChain = new RouteChain(reverseNode);
            List<RouteLink> reverseSegs = reverseChain.getSegments();
            List<RouteLink> forwardSegs = forwardChain.getSegments();
            // The reversed node holds the same sections in reverse order.
            for (int i = 0; i < reverseChain.getSegments().size(); i ++) {
                // Example with three sections: reverse link 0 gets forward link 2 as parent, link
                // 1 gets 1, and link 2 gets 0.
                reverseSegs.get(i).setParent(forwardSegs.get(forwardSegs.size() - 1 - i));
            }
            // The reverse chain's previous is its own forward chain, not the reverse chain of the
            // preceding node.
            reverseChain.setPrevious(forwardChain);

            if (firstBidirectChain == null) {
                firstBidirectChain = reverseChain;
            }
            if (prevFowardChain != null) {
                prevFowardChain.setNext(forwardChain);
            }
            // reverseLink receives the chain of the same direction built for the preceding node,
            // or null for the first node.
            forwardChain.setReverseLink(prevFowardChain);
            if (prevReverseChain != null) {
                prevReverseChain.setNext(reverseChain);
            }
            reverseChain.setReverseLink(prevReverseChain);

            prevFowardChain = forwardChain;
            prevReverseChain = reverseChain;
            routeNode = routeNode.getNext();
        }

        // The client argument is not used here.
        for (RouteListener listener : listeners) {
            listener.onRouteFound(this, firstBidirectChain);
        }
    }

    /**
     * Wraps only the message of e, which can be null, in a RouteException for each listener.
     */
    void handleError(RouteSearcher client, Exception e) {
        for (RouteListener listener : listeners) {
            listener.onRouteFailed(this, new RouteException(e.getMessage()));
        }
    }



    /**
     * Duplicates are detected with equals and skipped, so each listener is notified once per
     * result.
     */
    public void addListener(RouteListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Behaves the same as the RouteSearcher overload; the V3 path uses this one.
     */
    private void handleError(app.map.data.RoutePlanner source, Exception e) {
        for (RouteListener listener : listeners) {
            listener.onRouteFailed(this, new RouteException(e.getMessage()));
        }
    }

    public void planRoute(BrtPoint from, BrtPoint to) {
        if (debugMode) {
            planRouteDebug(from, to);
        } else {
            // The version match ignores case, so v3 also selects the local planner.
            if ("V3".equalsIgnoreCase(context.getVersion()))
                planRouteV3(from, to);
            else
                planRouteEngine(from, to);
        }
    }

    public void planRouteEngine(BrtPoint from, BrtPoint to) {
        double[] fromMercator = CoordinateUtils.toMercatorArray(from.getLatitude(), from.getLongitude());
        double[] toMercator = CoordinateUtils.toMercatorArray(to.getLatitude(), to.getLongitude());
        TileKey start = new TileKey(fromMercator[0], fromMercator[1], from.getFloorNumber());
        TileKey end = new TileKey(toMercator[0], toMercator[1], to.getFloorNumber());
        // The searcher and its listener are created on the first call only. Later calls reuse it,
        // and results keep arriving through successCallback.
        if (routeClient == null) {
            routeClient = new RouteSearcher(context, routeResults);
            routeClient.addListener(successCallback);
        }

        routeClient.planRoute(start, end);

        // Logs the name of the first POI found near the destination on its floor. Any failure
        // here, including an empty stops list, is caught so it cannot affect route planning.
        if (Statistics.isEnabled()) {
            try {
                MapInfo map = stops.get(0);
                PoiSearcher poiSearcher = new PoiSearcher(map.getLabel());
                List<Poi> pois = poiSearcher.searchNearby(toMercator, 3, to.getFloorNumber());
                if (pois.size() > 0) {
                    Statistics.logMapRoute(map.getLabel(), pois.get(0).getName());
                }
            } catch (Exception e) {
                // statistics are best effort
            }
        }
    }

    /**
     * 规划路径：调试时候请求服务端算法
     */
    public void planRouteDebug(BrtPoint from, BrtPoint to) {
        double[] fromMercator = CoordinateUtils.toMercatorArray(from.getLatitude(), from.getLongitude());
        double[] toMercator = CoordinateUtils.toMercatorArray(to.getLatitude(), to.getLongitude());

        System.out.println("起点(Mercator)："+fromMercator[0]+","+fromMercator[1]);
        System.out.println("终点(Mercator)："+toMercator[0]+","+toMercator[1]);

        // The query carries Mercator coordinates and floor numbers, and the answer goes to
        // requestCallback.
        RouteQuery query = new RouteQuery();
        query.buildingId = context.getMapId();
        query.appKey = key;
        query.startFloor = from.getFloorNumber();
        query.startX = fromMercator[0];
        query.startY = fromMercator[1];
        query.endFloor = to.getFloorNumber();
        query.endX = toMercator[0];
        query.endY = toMercator[1];
        requestEngine.requestRoute(query, requestCallback).send();

        if (Statistics.isEnabled()) {
            try {
                MapInfo map = stops.get(0);
                PoiSearcher poiSearcher = new PoiSearcher(map.getLabel());
                List<Poi> pois = poiSearcher.searchNearby(toMercator, 3, to.getFloorNumber());
                if (pois.size() > 0) {
                    Statistics.logMapRoute(map.getLabel(), pois.get(0).getName());
                }
            } catch (Exception e) {
                // statistics are best effort
            }
        }
    }


    /**
     * 规划路径：V3 版本地图使用
     */
    public void planRouteV3(BrtPoint from, BrtPoint to) {
        double[] fromMercator = CoordinateUtils.toMercatorArray(from.getLatitude(), from.getLongitude());
        double[] toMercator = CoordinateUtils.toMercatorArray(to.getLatitude(), to.getLongitude());
        TileKey start = new TileKey(fromMercator[0], fromMercator[1], from.getFloorNumber());
        TileKey end = new TileKey(toMercator[0], toMercator[1], to.getFloorNumber());
        // The local planner is created on the first V3 call and reused afterwards.
        if (routeFinder == null) {
            List<FloorInfo> results = ModelConverter.toFloorEntities(stops);
            routeFinder = new app.map.data.RoutePlanner(context, results);
        }

        // Runs synchronously, and a null result is reported as a failure.
        RouteResult result = routeFinder.planRoute(start, end, null, new RouteOptions());
        if (result != null) {
            Gson gson = new GsonBuilder().create();
            try {
                // The result's JSON is re-read into the response model used by the server path.
                // Each step's path becomes one RouteNode, doubly linked in step order.
                RouteResponseBody rrb = gson.fromJson(result.getJson().toString(), RouteResponseBody.class);
                RouteNode firstRouteNode = new RouteNode(ModelConverter.toSegments(rrb.getSteps().get(0).getPath(), routeResults, true));
                RouteNode lastRouteNode = firstRouteNode;
                for (int i = 1; i < rrb.getSteps().size(); i++) {
                    RouteNode segmentNode = new RouteNode(ModelConverter.toSegments(rrb.getSteps().get(i).getPath(), routeResults, true));
                    lastRouteNode.setNext(segmentNode);
                    segmentNode.setPrevious(lastRouteNode);
                    lastRouteNode = segmentNode;
                }
                // Because handleRoute runs inside the try, an exception thrown by a listener's
                // onRouteFound is reported to listeners as a route failure. A response with no
                // steps fails the same way at get(0).
                handleRoute(routeClient, firstRouteNode);
            } catch (Exception e) {
                handleError(routeFinder, e);
            }
        } else {
            handleError(routeFinder, new Exception("route failed!"));
        }
    }
}
