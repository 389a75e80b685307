/*
 * Holds a parsed route answer, whose nested route carries legs that each have a floor id, Mercator
 * coordinate pairs and a distance, and exposes those legs through getLinks.
 */
package app.map.api.response;

import java.util.List;

/**
 * Answer of the route request: the route's legs, each on one floor.
 */
public class RouteResponse extends MapResponse {
    private Route route;

    /**
     * Returns null, not an empty list, when the answer has no route, so callers must check before
     * iterating.
     */
    public List<Route.Leg> getLinks() {
        return route == null ? null : route.legs;
    }

    public static class Route {
        private List<Leg> legs;

        /**
         * RouteDetailResponse.Segment extends this class, so step paths carry the same floor,
         * coordinate and distance fields.
         */
        public static class Leg {
            private int floorId;
            private List<List<Double>> coordinates;
            private double distance;

            public int getFloorId() {
                return floorId;
            }

            /**
             * Mercator x, y pairs.
             */
            public List<List<Double>> getCoordinates() {
                return coordinates;
            }

            public double getDistance() {
                return distance;
            }
        }
    }
}
