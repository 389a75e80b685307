/*
 * Describes one parking space record: begin and end dates, a rental period, an enabled flag, and
 * ids as strings, plus nested Parking and ParkingSpace objects. Every field except parking has a
 * setter. parking is only read, so no method here assigns it. No field is validated or derived
 * from another.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class OwnParking implements Serializable {

    private String attr1;
    private String beginDate;
    private String enabledFlag;
    private String endDate;
    private String id;
    private String parkingId;
    /**
     * Kept as text beside beginDate and endDate; nothing derives one from the others or checks
     * that they agree.
     */
    private String rentalPeriod;
    private String spaceId;
    private Parking parking;
    private ParkingSpace parkingSpace;

    public String getAttr1() {
        return attr1;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEnabledFlag() {
        return enabledFlag;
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

    public String getRentalPeriod() {
        return rentalPeriod;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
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

    /**
     * Stores the reference as given, with no link to spaceId, so setting one does not update the
     * other.
     */
    public void setParkingSpace(ParkingSpace parkingSpace) {
        this.parkingSpace = parkingSpace;
    }

    public void setRentalPeriod(String rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }
}
