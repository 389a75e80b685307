/*
 * Holds the owning RoutePlanner as a MapListener and declares no methods of its own.
 */
package com.zalvania.map.map3d.route;

import app.map.api.listener.MapListener;

class RouteErrorCallback implements MapListener {
    final RoutePlanner planner;
    RouteErrorCallback(RoutePlanner planner) {
        this.planner = planner;
    }
}
