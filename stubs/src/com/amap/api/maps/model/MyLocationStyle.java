// Stand-in for the AMap Maps SDK's MyLocationStyle (com.amap.api.maps.model): how the location dot
// looks. Nothing is drawn; the values are kept.
package com.amap.api.maps.model;

/**
 * The values are never read: unlike the SDK, there are no getters, no LOCATION_TYPE constants and
 * no interval setting.
 */
public class MyLocationStyle {
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private float strokeWidth;
    private int radiusFillColor;
    private boolean showMyLocation = true;
    private int myLocationType;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
