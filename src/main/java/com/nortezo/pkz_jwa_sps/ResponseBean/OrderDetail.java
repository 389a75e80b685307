/*
 * Holds one order record for display and selection. It carries order ids, status and type strings,
 * begin and end dates, a month count, a charge-rule type id, an amount as a double, and nested
 * Parking, PlateNum and ParkingSpace objects. The only constructor takes the selection flag, so
 * each new instance has isSelect set and every other field at null, 0 or 0.0. attr1, id,
 * reservatDate and the three nested objects have getters only, so this class never assigns them.
 * No code here keeps parkingId, plaId or spaceId matching those nested objects.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class OrderDetail implements Serializable {

    private String attr1;
    private String beginDate;
    /**
     * As an int, this field reads 0 when unset, which cannot be told apart from a real type id of
     * 0.
     */
    private int chargeRulesTypeId;
    private String createOrderType;
    private String crtTime;
    private String endDate;
    private String id;
    /**
     * As an int, this field defaults to 0, and no range is checked, so a negative count is stored
     * as given.
     */
    private int monthCount;
    private String orderId;
    private String orderNum;
    /**
     * Stored exactly as passed: setOrderNumMd5 computes no digest from orderNum, so the two values
     * can change independently.
     */
    private String orderNumMd5;
    private String orderStatus;
    private String orderType;
    private String parkingBusType;
    private String parkingId;
    /**
     * Held as text with no unit or format checked here.
     */
    private String parkingLongTime;
    private String payStatus;
    private String plaId;
    private String position;
    /**
     * A double, so a fractional amount such as 0.1 is an approximation, and an order that was
     * never set reads 0.0.
     */
    private double realMoney;
    private String reservatDate;
    private String spaceId;
    private Parking parking;
    private PlateNum plate;
    private ParkingSpace parkingSpace;
    /**
     * A boxed Boolean, so passing null to the constructor or to setSelect leaves it null, and
     * unboxing that null in a condition throws NullPointerException.
     */
    private Boolean isSelect;

    /**
     * The only way to build an instance; the selection state is fixed at creation and can later be
     * changed with setSelect.
     */
    public OrderDetail(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getAttr1() {
        return attr1;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public int getChargeRulesTypeId() {
        return chargeRulesTypeId;
    }

    public String getCreateOrderType() {
        return createOrderType;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsSelect() {
        return isSelect;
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

    public Parking getParking() {
        return parking;
    }

    public String getParkingBusType() {
        return parkingBusType;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getParkingLongTime() {
        return parkingLongTime;
    }

    public ParkingSpace getParkingSpace() {
        return parkingSpace;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPlaId() {
        return plaId;
    }

    public PlateNum getPlate() {
        return plate;
    }

    public String getPosition() {
        return position;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public String getReservatDate() {
        return reservatDate;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setChargeRulesTypeId(int chargeRulesTypeId) {
        this.chargeRulesTypeId = chargeRulesTypeId;
    }

    public void setCreateOrderType(String createOrderType) {
        this.createOrderType = createOrderType;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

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

    public void setParkingBusType(String parkingBusType) {
        this.parkingBusType = parkingBusType;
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

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    /**
     * Writes the flag that getIsSelect reads. The accessor names differ, so code that pairs
     * getters and setters by name treats them as separate properties.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }
}
