/*
 * Holds one price record for a parking lot: a car type, text flags, start and end times, hour
 * counts, and five double amounts. All eighteen fields have a getter and a setter that pass the
 * value through unchanged. Nothing here validates a value, computes a price or relates one field
 * to another, so any pricing logic lives in the callers.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class MonthCardPrice implements Serializable {
    public String getCarType() {
        return carType;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getFirstEndTime() {
        return firstEndTime;
    }

    public String getFirstHours() {
        return firstHours;
    }

    /**
     * Amounts are doubles, so decimal prices are binary approximations; for example, adding 0.1
     * ten times gives 0.9999999999999999, not 1.0.
     */
    public double getFirstHoursPrice() {
        return firstHoursPrice;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public String getFirstStartTime() {
        return firstStartTime;
    }

    public String getFreeTime() {
        return freeTime;
    }

    public String getLrId() {
        return lrId;
    }

    public double getMonthsCardPrice() {
        return monthsCardPrice;
    }

    public String getOdEndTime() {
        return odEndTime;
    }

    public double getOdLastPrice() {
        return odLastPrice;
    }

    public String getOdStartTime() {
        return odStartTime;
    }

    public String getOpenFlag() {
        return openFlag;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getTdHours() {
        return tdHours;
    }

    /**
     * tdHoursPrice is a String, while tdPrice and the other amounts are doubles. A caller that
     * needs arithmetic must parse it, and text that is not a number fails at that parse, not here.
     */
    public String getTdHoursPrice() {
        return tdHoursPrice;
    }

    public double getTdPrice() {
        return tdPrice;
    }

    private String carType;
    private String enabledFlag;
    /**
     * Start and end times are separate strings, and nothing checks that a start comes before its
     * end.
     */
    private String firstEndTime;
    /**
     * Hour counts such as firstHours and tdHours are text, for example "2" rather than 2, and no
     * range is enforced.
     */
    private String firstHours;
    /**
     * Primitive doubles default to 0.0 instead of null, so an amount that was never set reads as a
     * zero price.
     */
    private double firstHoursPrice;
    private double firstPrice;
    private String firstStartTime;
    private String freeTime;
    private String lrId;
    private double monthsCardPrice;
    private String odEndTime;
    private double odLastPrice;
    private String odStartTime;
    private String openFlag;
    private String parkingId;
    private String tdHours;
    private String tdHoursPrice;
    private double tdPrice;

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setFirstEndTime(String firstEndTime) {
        this.firstEndTime = firstEndTime;
    }

    public void setFirstHours(String firstHours) {
        this.firstHours = firstHours;
    }

    public void setFirstHoursPrice(double firstHoursPrice) {
        this.firstHoursPrice = firstHoursPrice;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public void setFirstStartTime(String firstStartTime) {
        this.firstStartTime = firstStartTime;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public void setLrId(String lrId) {
        this.lrId = lrId;
    }

    public void setMonthsCardPrice(double monthsCardPrice) {
        this.monthsCardPrice = monthsCardPrice;
    }

    public void setOdEndTime(String odEndTime) {
        this.odEndTime = odEndTime;
    }

    public void setOdLastPrice(double odLastPrice) {
        this.odLastPrice = odLastPrice;
    }

    public void setOdStartTime(String odStartTime) {
        this.odStartTime = odStartTime;
    }

    public void setOpenFlag(String openFlag) {
        this.openFlag = openFlag;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setTdHours(String tdHours) {
        this.tdHours = tdHours;
    }

    public void setTdHoursPrice(String tdHoursPrice) {
        this.tdHoursPrice = tdHoursPrice;
    }

    public void setTdPrice(double tdPrice) {
        this.tdPrice = tdPrice;
    }
}
