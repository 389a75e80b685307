/*
 * Carries one card record: an end date and three string ids, plus nested Parking and PlateNum
 * objects. The ids and the end date have setters, but parking and plate have getters only. No code
 * here keeps parkingId equal to the id inside parking, or plateId equal to the id inside plate.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class MonthCard implements Serializable {

    private String endDate;
    private String moncardsId;
    private String parkingId;
    private String plateId;
    /**
     * getParking returns this same reference; this class has no setter for it and never assigns
     * it.
     */
    private Parking parking;
    private PlateNum plate;

    public String getEndDate() {
        return endDate;
    }

    public String getMoncardsId() {
        return moncardsId;
    }

    public Parking getParking() {
        return parking;
    }

    public String getParkingId() {
        return parkingId;
    }

    public PlateNum getPlate() {
        return plate;
    }

    public String getPlateId() {
        return plateId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMoncardsId(String moncardsId) {
        this.moncardsId = moncardsId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }
}
