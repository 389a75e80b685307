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

    public static class Segment {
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
