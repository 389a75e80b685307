/*
 * Forwards RouteSearcher results and errors unchanged to the owning planner's handleRoute and
 * handleError.
 */
package com.zalvania.map.map3d.route;

import app.map.data.RouteNode;
import app.map.data.RouteSearcher;

class RouteResultCallback implements RouteSearcher.RouteListener {
    final RoutePlanner planner;
    RouteResultCallback(RoutePlanner planner) {
        this.planner = planner;
    }

    @Override
    public void onRouteFound(RouteSearcher client, RouteNode route) {
        planner.handleRoute(client, route);
    }

    @Override
    public void onRouteError(RouteSearcher client, Exception e) {
        planner.handleError(client, e);
    }
}
