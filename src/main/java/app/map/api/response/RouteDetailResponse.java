package app.map.api.response;

import java.util.List;

/**
 * One step of a route (from one stop to the next): its path, one segment for each floor passed.
 */
public class RouteDetailResponse {
    private List<Segment> path;

    public List<Segment> getPath() {
        return path;
    }

    /**
     * Shaped as a leg of the route answer.
     */
    public static class Segment extends RouteResponse.Route.Leg {
    }
}
