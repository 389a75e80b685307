/*
 * Holds one parking-space record as plain getters and setters: flat identifiers, status strings,
 * map placement values and three nested objects for the lot, the area and the space. Because it
 * implements Serializable, a whole instance can be written out as one value, and any nested
 * Parking, Area or ParkingSpace that is non-null must also be serializable for that to succeed.
 * The class does no checks or conversion, so every value is stored and returned as given.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class SearchCar implements Serializable{
    /**
     * The coordinates are kept as text, so any code that places the space on a map must parse
     * abscissa and ordinate itself, and a null or non-numeric value reaches that code unchanged.
     */
    private String abscissa;   //场地的坐标
    /**
     * The int fields angle, version and zoom read 0 when never set, which cannot be told apart
     * from a real 0.
     */
    private int angle;         //角度
    private String areaId;
    private String chargePile; //车位低端是否能充电
    /**
     * Timestamps are plain strings; this class fixes no format and does no parsing.
     */
    private String crtTime;
    private String crtUserId;
    /**
     * Flags and status codes are strings, not booleans or enums, so callers must compare exact
     * text values.
     */
    private String enabledFlag; //当前记录是否有效
    private String lockl;       //车位锁编号
    private String lotType;     //车位类型
    private String ordinate;    //场地的坐标
    /**
     * The three nested objects, parking, parkingArea and parkingSpace, can be read through
     * getters, but this class declares no setter for them.
     */
    private Parking parking;
    private Area parkingArea;   //区域
    private String parkingId;
    private ParkingSpace parkingSpace;  //车位
    private String spaceId;
    private String spaceNum;
    private String spaceStatus;  //空间状态
    private String spaceType;  //车位表类型
    private String tenantId;
    private String toward;   //停哪个方向
    private String updTime;
    private String userId;
    private int version;
    private int zoom;        //倍率

    public String getAbscissa() {
        return abscissa;
    }

    public int getAngle() {
        return angle;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getChargePile() {
        return chargePile;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getCrtUserId() {
        return crtUserId;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getLockl() {
        return lockl;
    }

    public String getLotType() {
        return lotType;
    }

    public String getOrdinate() {
        return ordinate;
    }

    public Parking getParking() {
        return parking;
    }

    public Area getParkingArea() {
        return parkingArea;
    }

    public String getParkingId() {
        return parkingId;
    }

    public ParkingSpace getParkingSpace() {
        return parkingSpace;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceNum() {
        return spaceNum;
    }

    public String getSpaceStatus() {
        return spaceStatus;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getToward() {
        return toward;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public int getZoom() {
        return zoom;
    }

    public void setAbscissa(String abscissa) {
        this.abscissa = abscissa;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setChargePile(String chargePile) {
        this.chargePile = chargePile;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUserId(String crtUserId) {
        this.crtUserId = crtUserId;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setLockl(String lockl) {
        this.lockl = lockl;
    }

    public void setLotType(String lotType) {
        this.lotType = lotType;
    }

    public void setOrdinate(String ordinate) {
        this.ordinate = ordinate;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceNum(String spaceNum) {
        this.spaceNum = spaceNum;
    }

    public void setSpaceStatus(String spaceStatus) {
        this.spaceStatus = spaceStatus;
    }

    public void setSpaceType(String spaceType) {
        this.spaceType = spaceType;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
