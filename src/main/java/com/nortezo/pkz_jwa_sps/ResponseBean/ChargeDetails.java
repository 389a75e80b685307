/*
 * Serializable, read-only holder of charging settings: car type, free time, first-period times and
 * prices, td and od hours, prices and times, monthly card price, flags and timestamps. There is no
 * constructor with arguments and no setter, so values arrive only by writing fields directly; an
 * instance built with new has every field null.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class ChargeDetails implements Serializable{
    private String carType;
    private String crtTime;
    private String enabledFlag;
    private String firstEndTime;
    /**
     * Every price and hour value is a String, so arithmetic on them needs parsing and must handle
     * null or non-numeric text.
     */
    private String firstHours;
    private String firstHoursPrice;
    private String firstPrice;
    private String firstStartTime;
    /**
     * freeTime is likewise unparsed; its unit is not fixed by anything here.
     */
    private String freeTime;
    private String lrId;
    private String monthsCardPrice;
    private String odEndTime;
    private String odLastPrice;
    private String odStartTime;
    /**
     * openFlag and enabledFlag are separate Strings; nothing here relates one to the other.
     */
    private String openFlag;
    private String parkingId;
    private String tdHours;
    private String tdHoursPrice;
    private String tdPrice;
    private String updTime;

    public String getCarType() {
        return carType;
    }

    public String getCrtTime() {
        return crtTime;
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

    public String getFirstHoursPrice() {
        return firstHoursPrice;
    }

    public String getFirstPrice() {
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

    public String getMonthsCardPrice() {
        return monthsCardPrice;
    }

    public String getOdEndTime() {
        return odEndTime;
    }

    public String getOdLastPrice() {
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

    public String getTdHoursPrice() {
        return tdHoursPrice;
    }

    public String getTdPrice() {
        return tdPrice;
    }

    public String getUpdTime() {
        return updTime;
    }
}
