/*
 * Mutable holder for one income entry: period dates, parking duration, space and plate ids,
 * amount, and nested ParkingSpace and PlateNum objects.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

public class Income {
    private String beginDate;
    private String endDate;
    private String parkingLongTime;
    /**
     * parkingSpace and plate have getters but no setters, so they stay null unless a direct field
     * write fills them, while spaceId and plaId can be set.
     */
    private ParkingSpace parkingSpace;
    private String plaId;
    private PlateNum plate;
    /**
     * A double: an unset amount reads 0.0, indistinguishable from a real zero.
     */
    private double realMoney;
    private String spaceId;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getParkingLongTime() {
        return parkingLongTime;
    }

    public ParkingSpace getParkingSpace() {
        return parkingSpace;
    }

    public String getPlaId() {
        return plaId;
    }

    public PlateNum getPlate() {
        return plate;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setParkingLongTime(String parkingLongTime) {
        this.parkingLongTime = parkingLongTime;
    }

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }
}
