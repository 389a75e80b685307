/*
 * Mutable bean holding the seven lookup keys for an in-road order query. These are the city, the
 * partition, the lot, the space, the user, the order type and the plate colour. All are strings
 * that start as null, are stored as given and are returned unchanged. Any subset may be left
 * unset, because nothing enforces which keys are required.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

/**
 * 获取路内订单
 */
public class RoadOrderRequest implements Serializable {
   /*plaId	分区ID
    cityId	城市ID
    orderType	订单类型
    plateColor	车牌颜色
    spaceId	车位ID
    parkingId	停车场ID
    userId	用户ID*/
    private String cityId, orderType, parkingId, plaId, plateColor, spaceId, userId;

    public String getCityId() {
        return cityId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getPlaId() {
        return plaId;
    }

    /**
     * The plate colour is free text here. Any mapping to a fixed set of colours must happen
     * outside this class.
     */
    public String getPlateColor() {
        return plateColor;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    /**
     * The order type is stored as an arbitrary string, with no enumeration or validation.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
