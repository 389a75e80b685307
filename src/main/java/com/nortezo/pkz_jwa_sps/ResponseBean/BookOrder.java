/*
 * Mutable, serializable reservation record holding user, parking and space ids, begin and end
 * dates, a reservation state and optional nested Parking and ParkingSpace objects.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class BookOrder implements Serializable{
    private String id;
    private String userId;
    private String parkingId;
    private String plaId;
    private String beginDate;
    private String endDate;
    /**
     * parking and parkingSpace have getters but no setters or constructor arguments, so only code
     * that writes fields directly can fill them; otherwise they stay null.
     */
    private Parking parking;
    private String reservatState;
    private ParkingSpace parkingSpace;
    /**
     * spaceId is stored independently of parkingSpace, so the two are not kept in step by this
     * class.
     */
    private String spaceId;

    /**
     * Leaves every field null; callers fill values through the setters.
     */
    public BookOrder() {

    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public Parking getParking() {
        return parking;
    }

    public String getParkingId() {
        return parkingId;
    }

    public ParkingSpace getParkingSpace() {
        return parkingSpace;
    }

    public String getPlaId() {
        return plaId;
    }

    public String getReservatState() {
        return reservatState;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setReservatState(String reservatState) {
        this.reservatState = reservatState;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
