package app.map.data.route.graph;

import org.json.JSONObject;

/**
 * A route found on the route graph, as the route service's JSON body:
 * {"steps": [{"path": [{"floorId": 1, "coordinates": [[x, y], ...], "distance": 12.5}, ...]}, ...]},
 * one step from each stop to the next and one path entry for each floor passed.
 */
public class RouteResult {
    private JSONObject json;

    public RouteResult(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
