package app.map.data.route.graph;

/**
 * Options of a route search over the route graph; none are set yet.
 */
public class RouteOptions {
}
