/*
 * Describes one parking lot: an id, a city id, leftNum and totalNum counts, an address, a name,
 * two type strings, coordinates, a user id, an int count, a charge-rule id, a first-hour price,
 * and a nested ChargeRule. The single constructor fills every field except chargeRule, so within
 * this class chargeRule is read through its getter but never assigned. Most fields have setters,
 * but leftNum, totalNum and firstHourPrice are written only by the constructor. toString prints
 * every field the constructor sets.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class Parking implements Serializable {

    private String parkingId;
    private String cityId;
    /**
     * Counts are strings, so compare them only after parsing. As text, "9".compareTo("10") is
     * positive, which would rank 9 above 10.
     */
    private String leftNum;
    private String totalNum;
    private String parkingAddress;
    private String parkingName;
    private String parkingType;
    private String parkingBusType;
    /**
     * Coordinates are stored exactly as passed, with no range check.
     */
    private double  pointLat;
    private double  pointLng;
    private String userId;
    private int approachNum;
    private String chargeRuleId;
    private String firstHourPrice;
    private ChargeRule chargeRule; //计费 规则

    /**
     * Argument order follows field order from parkingId to firstHourPrice. Many adjacent Strings
     * and the two adjacent doubles mean that swapped arguments still compile and go undetected.
     */
    public Parking(String parkingId, String cityId, String leftNum, String totalNum, String parkingAddress, String parkingName, String parkingType, String parkingBusType, double pointLat, double pointLng, String userId, int approachNum, String chargeRuleId, String firstHourPrice) {
        this.parkingId = parkingId;
        this.cityId = cityId;
        this.leftNum = leftNum;
        this.totalNum = totalNum;
        this.parkingAddress = parkingAddress;
        this.parkingName = parkingName;
        this.parkingType = parkingType;
        this.parkingBusType = parkingBusType;
        this.pointLat = pointLat;
        this.pointLng = pointLng;
        this.userId = userId;
        this.approachNum = approachNum;
        this.chargeRuleId = chargeRuleId;
        this.firstHourPrice = firstHourPrice;
    }

    public int getApproachNum() {
        return approachNum;
    }

    public ChargeRule getChargeRule() {
        return chargeRule;
    }

    public String getChargeRuleId() {
        return chargeRuleId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getFirstHourPrice() {
        return firstHourPrice;
    }

    public String getLeftNum() {
        return leftNum;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public String getParkingBusType() {
        return parkingBusType;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getParkingType() {
        return parkingType;
    }

    public double getPointLat() {
        return pointLat;
    }

    public double getPointLng() {
        return pointLng;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setApproachNum(int approachNum) {
        this.approachNum = approachNum;
    }

    public void setChargeRuleId(String chargeRuleId) {
        this.chargeRuleId = chargeRuleId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingBusType(String parkingBusType) {
        this.parkingBusType = parkingBusType;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setPointLat(double pointLat) {
        this.pointLat = pointLat;
    }

    public void setPointLng(double pointLng) {
        this.pointLng = pointLng;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds one line with string fields wrapped in single quotes and numbers left bare, for
     * example pointLat=39.9. A null string prints as 'null'. chargeRule is left out, so two lots
     * that differ only in their rule print identically.
     */
    @Override
    public String toString() {
        return "Parking{" +
                "parkingId='" + parkingId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", leftNum='" + leftNum + '\'' +
                ", totalNum='" + totalNum + '\'' +
                ", parkingAddress='" + parkingAddress + '\'' +
                ", parkingName='" + parkingName + '\'' +
                ", parkingType='" + parkingType + '\'' +
                ", parkingBusType='" + parkingBusType + '\'' +
                ", pointLat=" + pointLat +
                ", pointLng=" + pointLng +
                ", userId='" + userId + '\'' +
                ", approachNum=" + approachNum +
                ", chargeRuleId='" + chargeRuleId + '\'' +
                ", firstHourPrice='" + firstHourPrice + '\'' +
                '}';
    }
}
