package app.map.api.response;

import java.util.List;

/**
 * A route as steps from stop to stop (the body RouteGraph gives for "V3" maps).
 */
public class RouteResponseBody {
    private List<RouteDetailResponse> steps;

    public List<RouteDetailResponse> getSteps() {
        return steps;
    }
}
