/*
 * Adapts server route responses to the planner. The links of a successful response become a single
 * RouteNode passed to handleRoute, and errors or unsuccessful responses go to handleError.
 */
package com.zalvania.map.map3d.route;

import app.map.data.RouteNode;
import app.map.api.listener.RouteListener;
import app.map.api.response.RouteResponse;
import com.zalvania.map.map3d.util.ModelConverter;

class RouteRequestCallback implements RouteListener {
    final RoutePlanner planner;
    RouteRequestCallback(RoutePlanner planner) {
        this.planner = planner;
    }

    @Override
    public void onError(int code, Exception e) {
        planner.handleError(planner.routeClient, e);
    }

    @Override
    public void onSuccess(RouteResponse result, String qs) {
        if (result.isSuccess()) {
            RouteNode routeNode = new RouteNode(ModelConverter.toSegmentsFromLinks(result.getLinks(), planner.routeResults, true));
            planner.handleRoute(planner.routeClient, routeNode);
        } else {
            // The qs string becomes the failure message.
            planner.handleError(planner.routeClient, new Exception(qs));
        }
    }
}
