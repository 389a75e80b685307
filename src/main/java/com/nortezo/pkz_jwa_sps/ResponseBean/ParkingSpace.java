package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

/**
 * One parking space. Passed as an intent extra, so it stays Serializable. Abscissa and ordinate
 * are the space's map coordinates, kept as strings like SearchCar's.
 */
public class ParkingSpace implements Serializable {
    private String spaceId;
    private String spaceNum;
    private String areaId;
    private String abscissa;   //场地的坐标
    private String ordinate;   //场地的坐标
    private String lockl;      //车位锁编号
    private String spaceType;  //车位表类型
    private Parking parking;

    public String getAbscissa() {
        return abscissa;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getLockl() {
        return lockl;
    }

    public String getOrdinate() {
        return ordinate;
    }

    public Parking getParking() {
        return parking;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceNum() {
        return spaceNum;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public void setLockl(String lockl) {
        this.lockl = lockl;
    }
}
