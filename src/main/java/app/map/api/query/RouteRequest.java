/*
 * Pairs a route query with its prepared call and answer callback for MapRequest.send().
 */
package app.map.api.query;

import okhttp3.Call;
import okhttp3.Callback;

public class RouteRequest extends MapRequest<RouteQuery> {

    public RouteRequest(RouteQuery query, Call call, Callback callback) {
        super(query, call, callback);
    }
}
