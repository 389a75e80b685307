/*
 * Holds one vehicle plate record as strings: number, car type, enabled flag, create time, default
 * marker, plate id, user id, color and photo. All nine fields have setters, but only six have
 * getters. enabledFlag, color and carNumberPhoto can be written but not read back through this
 * class's methods.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class PlateNum implements Serializable {

    private String carNumber;
    private String carType;
    private String enabledFlag;
    private String crtTime;
    /**
     * Kept as text, so whether a plate is the default depends on the exact stored string. Nothing
     * here stops several plates from carrying the same marker.
     */
    private String defaultLicensePlate;
    private String plaId;
    private String userId;
    private String color;  //车牌颜色
    private String carNumberPhoto; //车牌底

    public String getCarNumber() {
        return carNumber;
    }

    public String getCarType() {
        return carType;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getDefaultLicensePlate() {
        return defaultLicensePlate;
    }

    public String getPlaId() {
        return plaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * The stored value has no getter in this class.
     */
    public void setCarNumberPhoto(String carNumberPhoto) {
        this.carNumberPhoto = carNumberPhoto;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setDefaultLicensePlate(String defaultLicensePlate) {
        this.defaultLicensePlate = defaultLicensePlate;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
