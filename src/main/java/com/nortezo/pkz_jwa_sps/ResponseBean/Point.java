package com.nortezo.pkz_jwa_sps.ResponseBean;

/**
 * A space's point on the floor map. Turned into JSON through its getters (fastjson), so each field
 * has one.
 */
public class Point {
    private String id;
    private String x;
    private String y;

    public String getId() {
        return id;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }
}
