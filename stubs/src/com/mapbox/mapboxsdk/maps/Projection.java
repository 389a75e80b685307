/*
 * Stand-in for com.mapbox.mapboxsdk.maps.Projection of the Mapbox Maps SDK for Android 6.x (not
 * served): converts between LatLng and view pixels with the Web Mercator projection of 512-pixel
 * tiles around the camera centre (bearing and tilt are not applied).
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {

    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        // The world is 512 raw pixels times 2^zoom here, with no screen density factor. The
        // library works in density-independent units, so its pixel results scale with the display
        // density.
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        double x = worldX(location.getLongitude(), worldSize) - worldX(camera.target.getLongitude(), worldSize);
        double y = worldY(location.getLatitude(), worldSize) - worldY(camera.target.getLatitude(), worldSize);
        return new PointF((float) (x + map.getWidth() / 2.0), (float) (y + map.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        double x = point.x - map.getWidth() / 2.0 + worldX(camera.target.getLongitude(), worldSize);
        double y = point.y - map.getHeight() / 2.0 + worldY(camera.target.getLatitude(), worldSize);
        double lng = x / worldSize * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * y / worldSize);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, lat)), lng);
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }
}
