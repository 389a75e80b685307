/*
 * Mutable holder for one payment or order record: dates, identifiers, status and type codes,
 * position, duration and amount, each with a plain getter and setter. No method computes or
 * validates anything; every value is stored and returned as given. Most fields are Strings, so
 * dates, statuses and the parking duration arrive unparsed and callers must interpret them.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

public class BanlacePayment {
    /**
     * beginDate and endDate are independent Strings; nothing enforces that the begin comes before
     * the end.
     */
    private String beginDate;
    private String chargeRulesTypeId;
    private String crtTime;
    private String enabledFlag;
    private String endDate;
    private String lmId;
    /**
     * Primitive int: an instance that never had setMonthCount called reads 0, so a missing count
     * cannot be told apart from an explicit zero.
     */
    private int monthCount;
    private String orderId;
    private String orderNum;
    /**
     * Kept separately from orderNum; nothing here derives it from orderNum, so the two can
     * disagree if set independently.
     */
    private String orderNumMd5;
    private String orderStatus;
    private String orderType;
    private String parentId;
    private String parkingId;
    /**
     * Held as a String, not a number, so sorting or summing durations needs parsing first, and its
     * format is whatever the setter was given.
     */
    private String parkingLongTime;
    private String payStatus;
    private String payType;
    private String plaId;
    private String position;
    /**
     * Stored as a double, so an unset amount reads 0.0 and sums of amounts can pick up binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double realMoney;
    private String spaceId;
    private String updTime;
    private String userId;

    public String getBeginDate() {
        return beginDate;
    }

    public String getChargeRulesTypeId() {
        return chargeRulesTypeId;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLmId() {
        return lmId;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumMd5() {
        return orderNumMd5;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingLongTime() {
        return parkingLongTime;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayType() {
        return payType;
    }

    public String getPlaId() {
        return plaId;
    }

    public String getPosition() {
        return position;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setChargeRulesTypeId(String chargeRulesTypeId) {
        this.chargeRulesTypeId = chargeRulesTypeId;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLmId(String lmId) {
        this.lmId = lmId;
    }

    /**
     * No range check: zero or negative counts are stored as given.
     */
    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumMd5(String orderNumMd5) {
        this.orderNumMd5 = orderNumMd5;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setParkingLongTime(String parkingLongTime) {
        this.parkingLongTime = parkingLongTime;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * Accepts any double, including negative, NaN or infinite values, without checks.
     */
    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
