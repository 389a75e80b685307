/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI), which cannot be had: the path
 * finder over the map file's line network (ROUTE records, see NativeMapFile). A small Java
 * replacement doing the real work: every line vertex is a node, consecutive vertices are joined by
 * an edge as long as their distance, lines join where they share a coordinate, and the shortest
 * path is found with Dijkstra's algorithm.
 */
package com.zalvania.mapsdk.swig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class NativeRoadNetwork {

    private final List<NativeCoordinate> vertices = new ArrayList<>();
    private final Map<String, Integer> vertexIndex = new HashMap<>();
    private final List<Map<Integer, Double>> edges = new ArrayList<>();
    /** Each edge once, as its two vertex indexes. */
    private final List<int[]> segments = new ArrayList<>();

    NativeRoadNetwork(List<List<NativeCoordinate>> lines) {
        for (List<NativeCoordinate> line : lines) {
            for (int i = 0; i + 1 < line.size(); i++) {
                int a = vertex(line.get(i));
                int b = vertex(line.get(i + 1));
                if (a != b && !edges.get(a).containsKey(b)) {
                    double length = distance(vertices.get(a), vertices.get(b));
                    edges.get(a).put(b, length);
                    edges.get(b).put(a, length);
                    segments.add(new int[]{a, b});
                }
            }
        }
    }

    /**
     * The shortest path along the network between the points where start and end meet their
     * nearest lines. It begins at the start's foot on its nearest line and ends at the end's; an
     * empty line when the network is empty or the two are not connected.
     */
    public NativeLineString getShortestPath(NativePoint start, NativePoint end) {
        if (segments.isEmpty()) {
            return new NativeLineString(new ArrayList<NativeCoordinate>());
        }
        Snap from = snap(start);
        Snap to = snap(end);
        int n = vertices.size();
        int startNode = n;
        int endNode = n + 1;

        List<Map<Integer, Double>> graph = new ArrayList<>();
        for (Map<Integer, Double> e : edges) {
            graph.add(new HashMap<>(e));
        }
        graph.add(new HashMap<Integer, Double>());
        graph.add(new HashMap<Integer, Double>());
        link(graph, startNode, from.segment[0], distance(from.point, vertices.get(from.segment[0])));
        link(graph, startNode, from.segment[1], distance(from.point, vertices.get(from.segment[1])));
        link(graph, endNode, to.segment[0], distance(to.point, vertices.get(to.segment[0])));
        link(graph, endNode, to.segment[1], distance(to.point, vertices.get(to.segment[1])));
        if (from.segment == to.segment) {
            link(graph, startNode, endNode, distance(from.point, to.point));
        }

        double[] dist = new double[n + 2];
        int[] previous = new int[n + 2];
        Arrays.fill(dist, Double.POSITIVE_INFINITY);
        Arrays.fill(previous, -1);
        dist[startNode] = 0;
        PriorityQueue<double[]> queue = new PriorityQueue<>((a, b) -> Double.compare(a[0], b[0]));
        queue.add(new double[]{0, startNode});
        while (!queue.isEmpty()) {
            double[] head = queue.poll();
            int node = (int) head[1];
            if (head[0] > dist[node]) {
                continue;
            }
            if (node == endNode) {
                break;
            }
            for (Map.Entry<Integer, Double> edge : graph.get(node).entrySet()) {
                double d = dist[node] + edge.getValue();
                if (d < dist[edge.getKey()]) {
                    dist[edge.getKey()] = d;
                    previous[edge.getKey()] = node;
                    queue.add(new double[]{d, edge.getKey()});
                }
            }
        }
        if (Double.isInfinite(dist[endNode])) {
            return new NativeLineString(new ArrayList<NativeCoordinate>());
        }

        List<NativeCoordinate> path = new ArrayList<>();
        for (int node = endNode; node != -1; node = previous[node]) {
            NativeCoordinate c = node == startNode ? from.point : node == endNode ? to.point : vertices.get(node);
            if (path.isEmpty() || distance(path.get(0), c) > 0) {
                path.add(0, new NativeCoordinate(c.getX(), c.getY()));
            }
        }
        return new NativeLineString(path);
    }

    @Override
    public String toString() {
        return "NativeRoadNetwork{vertices=" + vertices.size() + ", edges=" + segments.size() + "}";
    }

    private int vertex(NativeCoordinate c) {
        String key = c.getX() + "," + c.getY();
        Integer index = vertexIndex.get(key);
        if (index == null) {
            index = vertices.size();
            vertices.add(new NativeCoordinate(c.getX(), c.getY()));
            edges.add(new HashMap<Integer, Double>());
            vertexIndex.put(key, index);
        }
        return index;
    }

    private static void link(List<Map<Integer, Double>> graph, int a, int b, double length) {
        Double known = graph.get(a).get(b);
        if (known == null || length < known) {
            graph.get(a).put(b, length);
            graph.get(b).put(a, length);
        }
    }

    /** The nearest edge to a point and the point's foot on it. */
    private Snap snap(NativePoint p) {
        Snap best = null;
        for (int[] segment : segments) {
            NativeCoordinate a = vertices.get(segment[0]);
            NativeCoordinate b = vertices.get(segment[1]);
            double dx = b.getX() - a.getX();
            double dy = b.getY() - a.getY();
            double t = ((p.getX() - a.getX()) * dx + (p.getY() - a.getY()) * dy) / (dx * dx + dy * dy);
            t = Math.max(0, Math.min(1, t));
            NativeCoordinate foot = new NativeCoordinate(a.getX() + t * dx, a.getY() + t * dy);
            double d = Math.hypot(p.getX() - foot.getX(), p.getY() - foot.getY());
            if (best == null || d < best.distance) {
                best = new Snap(segment, foot, d);
            }
        }
        return best;
    }

    private static double distance(NativeCoordinate a, NativeCoordinate b) {
        return Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
    }

    private static final class Snap {
        final int[] segment;
        final NativeCoordinate point;
        final double distance;

        Snap(int[] segment, NativeCoordinate point, double distance) {
            this.segment = segment;
            this.point = point;
            this.distance = distance;
        }
    }
}
