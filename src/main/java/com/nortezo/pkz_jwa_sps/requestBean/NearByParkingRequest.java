package com.nortezo.pkz_jwa_sps.requestBean;

/**
 * Car parks near a point. An empty spaceType or chargePile leaves that filter off; chargePile is
 * "y" or "n".
 */
public class NearByParkingRequest {
    private double latitude;
    private double longitude;
    private String spaceType;
    private String chargePile;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setChargePile(String chargePile) {
        this.chargePile = chargePile;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpaceType(String spaceType) {
        this.spaceType = spaceType;
    }
}
