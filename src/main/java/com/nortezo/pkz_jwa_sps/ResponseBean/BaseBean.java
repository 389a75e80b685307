/*
 * Immutable, serializable place entry holding a name, text, integer distance and map coordinate,
 * all fixed by the constructor.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import com.amap.api.maps.model.LatLng;

import java.io.Serializable;

public class BaseBean implements Serializable{
    private String name;
    private String explain;
    private int distance;
    /**
     * Java serialization of this bean succeeds only if the LatLng it holds is itself serializable
     * or null.
     */
    private LatLng latLng;

    public BaseBean(String name, String explain, int distance, LatLng latLng) {
        this.name = name;
        this.explain = explain;
        this.distance = distance;
        this.latLng = latLng;
    }

    public int getDistance() {
        return distance;
    }

    public String getExplain() {
        return explain;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getName() {
        return name;
    }
}
