package com.zalvania.map.map3d.model;

import app.map.data.Poi;

/**
 * A search result to show on the map: a POI's name and label position (Mercator x/y) on its floor.
 */
public class MarkerInfo {
    private int floorNumber;
    private double x;
    private double y;
    private String name;

    public static MarkerInfo fromResponse(Poi poi) {
        MarkerInfo info = new MarkerInfo();
        info.floorNumber = poi.getFloorNumber();
        info.x = poi.getLabelX();
        info.y = poi.getLabelY();
        info.name = poi.getName();
        return info;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public String getName() {
        return name;
    }
}
