/*
 * Holds one position fix: latitude, longitude, address, POI name and city, each set through its
 * own setter. Serializable, so the whole object can be written out and read back; city has a
 * setter but no getter here.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

/**
 * The last position fix, saved by LocationStore through Java serialization.
 */
public class Location implements Serializable {
    /**
     * Latitude and longitude are 0.0 until they are set, since doubles default to zero.
     */
    private double lat;
    private double lon;
    private String address;
    private String poi;
    private String city;

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getPoi() {
        return poi;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
