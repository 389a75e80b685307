// Stand-in for the AMap Maps SDK's Projection (com.amap.api.maps): turns a point into view pixels
// for the camera it was taken at, with the Web Mercator projection of 256-pixel tiles the map uses.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double worldSize = 256.0D * Math.pow(2.0D, camera.zoom);
        double x = worldX(latLng.longitude, worldSize) - worldX(camera.target.longitude, worldSize);
        double y = worldY(latLng.latitude, worldSize) - worldY(camera.target.latitude, worldSize);
        return new Point((int) Math.round(x + width / 2.0D), (int) Math.round(y + height / 2.0D));
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0D) / 360.0D * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5D - Math.log((1.0D + sin) / (1.0D - sin)) / (4.0D * Math.PI)) * worldSize;
    }
}
