/*
 * Builds a directed graph keyed by node id strings from the link rows and the switching nodes,
 * then answers route queries over it. planRoute splits the stops into consecutive pairs. For each
 * pair, findPath snaps both points to their nearest link on the same floor, lays temporary edges
 * from the START key and into the END key over the graph, and runs Dijkstra with a priority queue.
 * It then follows the predecessor map back from END and groups the edge lines into coordinate
 * segments, one per floor. links and edges are filled only in the constructor; each search keeps
 * its own state in local maps and leaves the shared graph unchanged.
 */
package app.map.data.route.graph;

import app.map.core.TileKey;
import app.map.data.FloorInfo;
import app.map.data.feature.Building;
import app.map.data.feature.LineFeature;
import app.map.data.feature.Node;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBReader;
import org.locationtech.jts.linearref.LengthIndexedLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * The route network of a map database ("V3" maps): links (WKB line geometry, LENGTH, ONE_WAY,
 * FLOOR) join their head and end nodes; switching nodes with the same switching id join floors at
 * no cost. Routes are found with Dijkstra's algorithm from the point where the start meets its
 * nearest link on its floor to the point where the end meets its own.
 */
public class RouteGraph {
    /**
     * Keys of the two temporary foot-point vertices of a search; they share the key space of edges
     * with the node ids.
     */
    private static final String START = "#start";
    private static final String END = "#end";

    /**
     * Every parsed link, scanned one by one by snap.
     */
    private final List<Link> links = new ArrayList<>();
    /**
     * Adjacency: node id to its outgoing edges; a two-way link contributes one edge in each
     * direction.
     */
    private final Map<String, List<Edge>> edges = new HashMap<>();

    /**
     * The floors and line features are not needed to search the network.
     */
    public RouteGraph(List<FloorInfo> floors, List<Node> nodes, List<Building> links, List<LineFeature> lineFeatures) {
        WKBReader reader = new WKBReader();
        for (Building row : links) {
            LineString line;
            try {
                // A parse failure becomes an IllegalArgumentException naming the link's head and
                // end nodes; a geometry of another type fails the cast with ClassCastException.
                line = (LineString) reader.read(row.getGeometry());
            } catch (ParseException e) {
                throw new IllegalArgumentException("bad link geometry " + row.getNewHeadNode() + "-" + row.getNewEndNode(), e);
            }
            Link link = new Link(row, line);
            this.links.add(link);
            addEdge(edges, row.getNewHeadNode(), new Edge(row.getNewEndNode(), row.getLength(), line, row.getFloor()));
            // Only ONE_WAY equal to 1 is one-way; any other value adds the reverse edge with the
            // line reversed, so its coordinates follow the direction of travel.
            if (row.getOneWay() != 1) {
                addEdge(edges, row.getNewEndNode(), new Edge(row.getNewHeadNode(), row.getLength(), line.reverse(), row.getFloor()));
            }
        }
        Map<Integer, List<Node>> switching = new HashMap<>();
        for (Node node : nodes) {
            if (node.getIsSwitching() == 1) {
                List<Node> group = switching.get(node.getSwitchingId());
                if (group == null) {
                    group = new ArrayList<>();
                    switching.put(node.getSwitchingId(), group);
                }
                group.add(node);
            }
        }
        for (List<Node> group : switching.values()) {
            for (Node a : group) {
                for (Node b : group) {
                    // Each ordered pair in a group on different floors gets a zero-cost edge with
                    // no line, tagged with the target's floor; for nodes on floors 1, 2 and 2 that
                    // gives four edges (1 to each 2, each 2 to 1) and none between the two floor-2
                    // nodes.
                    if (a.getFloor() != b.getFloor()) {
                        addEdge(edges, a.getNewNodeId(), new Edge(b.getNewNodeId(), 0, null, b.getFloor()));
                    }
                }
            }
        }
    }

    /**
     * A route from start through the control points (may be null) to end, or null when a start,
     * stop or end has no link on its floor or no path joins two of them.
     */
    public RouteResult planRoute(TileKey start, TileKey end, List<TileKey> controlPoints, RouteOptions options) {
        // Stops run start, then the control points in order, then end; each consecutive pair
        // becomes one step, and one unreachable pair makes the whole route null.
        List<TileKey> stops = new ArrayList<>();
        stops.add(start);
        if (controlPoints != null) {
            stops.addAll(controlPoints);
        }
        stops.add(end);
        try {
            JSONArray steps = new JSONArray();
            for (int i = 0; i + 1 < stops.size(); i++) {
                JSONObject step = findPath(stops.get(i), stops.get(i + 1));
                if (step == null) {
                    return null;
                }
                steps.put(step);
            }
            return new RouteResult(new JSONObject().put("steps", steps));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private JSONObject findPath(TileKey from, TileKey to) throws JSONException {
        Snap a = snap(from);
        Snap b = snap(to);
        if (a == null || b == null) {
            return null;
        }
        // Edges to and from the two foot points, laid over the network for this search.
        Map<String, List<Edge>> extra = new HashMap<>();
        Building la = a.link.row;
        Building lb = b.link.row;
        // Costs scale the LENGTH column by the geometric fraction; with LENGTH 40 and fraction
        // 0.25, START reaches the end node for 30 and, on a two-way link, the head node for 10.
        addEdge(extra, START, new Edge(la.getNewEndNode(), la.getLength() * (1 - a.fraction), a.piece(a.index, a.length()), la.getFloor()));
        if (la.getOneWay() != 1) {
            addEdge(extra, START, new Edge(la.getNewHeadNode(), la.getLength() * a.fraction, a.piece(a.index, 0), la.getFloor()));
        }
        // END is entered from the head node over the piece from 0 to the foot; it can also be
        // entered from the end node, over the reversed piece, only on a two-way link.
        addEdge(extra, lb.getNewHeadNode(), new Edge(END, lb.getLength() * b.fraction, b.piece(0, b.index), lb.getFloor()));
        if (lb.getOneWay() != 1) {
            addEdge(extra, lb.getNewEndNode(), new Edge(END, lb.getLength() * (1 - b.fraction), b.piece(b.length(), b.index), lb.getFloor()));
        }
        // When both feet lie on one link a direct edge is added, on a one-way link only if the
        // end's foot is not behind the start's; with LENGTH 50 and fractions 0.2 and 0.7 it costs
        // 25.
        if (a.link == b.link && (la.getOneWay() != 1 || a.index <= b.index)) {
            addEdge(extra, START, new Edge(END, la.getLength() * Math.abs(b.fraction - a.fraction), a.piece(a.index, b.index), la.getFloor()));
        }

        Map<String, Double> dist = new HashMap<>();
        Map<String, Edge> via = new HashMap<>();
        Map<String, String> previous = new HashMap<>();
        // Entries are {distance, node}; a node can be queued several times, and outdated entries
        // are skipped when polled.
        PriorityQueue<Object[]> queue = new PriorityQueue<>((x, y) -> Double.compare((Double) x[0], (Double) y[0]));
        dist.put(START, 0.0);
        queue.add(new Object[]{0.0, START});
        while (!queue.isEmpty()) {
            Object[] head = queue.poll();
            String node = (String) head[1];
            double d = (Double) head[0];
            if (d > dist.get(node)) {
                continue;
            }
            // The search stops the first time END comes off the queue at its current distance,
            // without expanding the rest of the graph.
            if (END.equals(node)) {
                break;
            }
            // Base and overlay edges are merged per node, so the temporary START and END edges
            // take part without being written into edges.
            List<Edge> out = new ArrayList<>();
            if (edges.containsKey(node)) {
                out.addAll(edges.get(node));
            }
            if (extra.containsKey(node)) {
                out.addAll(extra.get(node));
            }
            for (Edge edge : out) {
                double nd = d + edge.cost;
                Double known = dist.get(edge.to);
                if (known == null || nd < known) {
                    dist.put(edge.to, nd);
                    via.put(edge.to, edge);
                    previous.put(edge.to, node);
                    queue.add(new Object[]{nd, edge.to});
                }
            }
        }
        if (!dist.containsKey(END)) {
            return null;
        }

        List<Edge> route = new ArrayList<>();
        // Walks the predecessors from END back to START, inserting each edge at the front so the
        // route ends up in travel order.
        for (String node = END; !START.equals(node); node = previous.get(node)) {
            route.add(0, via.get(node));
        }
        JSONArray path = new JSONArray();
        JSONObject segment = null;
        JSONArray coordinates = null;
        double distance = 0;
        int floor = Integer.MIN_VALUE;
        Coordinate last = null;
        for (Edge edge : route) {
            // Floor-change edges have no line; they add no coordinates, and their zero cost adds
            // no distance.
            if (edge.line == null) {
                continue;
            }
            // A segment opens on the first drawn edge and on every change of floor, closing the
            // previous segment with its summed distance.
            if (segment == null || edge.floor != floor) {
                if (segment != null) {
                    segment.put("distance", distance);
                }
                segment = new JSONObject();
                coordinates = new JSONArray();
                segment.put("floorId", edge.floor);
                segment.put("coordinates", coordinates);
                path.put(segment);
                floor = edge.floor;
                distance = 0;
                // Resetting last makes sure the first point of each new floor segment is always
                // written.
                last = null;
            }
            for (Coordinate c : edge.line.getCoordinates()) {
                // equals2D drops the shared point where one edge ends and the next begins, so
                // joints are not listed twice.
                if (last == null || !last.equals2D(c)) {
                    coordinates.put(new JSONArray(Arrays.asList(c.x, c.y)));
                    last = c;
                }
            }
            // Distance sums the LENGTH-based edge costs, not the geometric length of the written
            // coordinates.
            distance += edge.cost;
        }
        // Closes the last segment; if no edge had a line, path stays an empty array.
        if (segment != null) {
            segment.put("distance", distance);
        }
        return new JSONObject().put("path", path);
    }

    /**
     * The link on the point's floor nearest to the point, and the point's foot on it.
     */
    private Snap snap(TileKey p) {
        Point point = new GeometryFactory().createPoint(new Coordinate(p.getX(), p.getY()));
        Link nearest = null;
        double shortest = Double.MAX_VALUE;
        for (Link link : links) {
            // Only links whose FLOOR equals the point's floor exactly are candidates; none on that
            // floor makes snap return null.
            if (link.row.getFloor() != p.getFloor()) {
                continue;
            }
            double d = link.line.distance(point);
            // With a strict comparison, among equally near links the first one in list order wins.
            if (d < shortest) {
                shortest = d;
                nearest = link;
            }
        }
        if (nearest == null) {
            return null;
        }
        // project returns the length along the line of the point on it closest to p, within the
        // line's own index range.
        return new Snap(nearest, new LengthIndexedLine(nearest.line).project(point.getCoordinate()));
    }

    private static void addEdge(Map<String, List<Edge>> edges, String from, Edge edge) {
        List<Edge> out = edges.get(from);
        if (out == null) {
            out = new ArrayList<>();
            edges.put(from, out);
        }
        out.add(edge);
    }

    /**
     * Pairs a link row with its parsed line so that snap and findPath do not parse the WKB again.
     */
    private static final class Link {
        final Building row;
        final LineString line;

        Link(Building row, LineString line) {
            this.row = row;
            this.line = line;
        }
    }

    /**
     * One way along a link (or a floor change, without a line) to the node "to".
     */
    private static final class Edge {
        final String to;
        final double cost;
        final LineString line;
        final int floor;

        Edge(String to, double cost, LineString line, int floor) {
            this.to = to;
            this.cost = cost;
            this.line = line;
            this.floor = floor;
        }
    }

    /**
     * Where a point meets a link: index is the length along the line to the foot, and fraction is
     * index divided by the line's length, from 0 at the head to 1 at the end.
     */
    private static final class Snap {
        final Link link;
        final double index;
        final double fraction;

        Snap(Link link, double index) {
            this.link = link;
            this.index = index;
            double length = link.line.getLength();
            // A zero-length line gives fraction 0 instead of dividing by zero.
            this.fraction = length == 0 ? 0 : index / length;
        }

        double length() {
            return link.line.getLength();
        }

        /**
         * The part of the link's line between two lengths along it, reversed when from > to.
         */
        LineString piece(double from, double to) {
            return (LineString) new LengthIndexedLine(link.line).extractLine(from, to);
        }
    }
}
