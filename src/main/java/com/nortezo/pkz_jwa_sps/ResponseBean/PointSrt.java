package com.nortezo.pkz_jwa_sps.ResponseBean;

/**
 * The start and end points handed to the floor map as JSON. A point left null is written as
 * absent.
 */
public class PointSrt {
    private Point startPoint;
    private Point endPoint;

    public Point getEndPoint() {
        return endPoint;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }
}
