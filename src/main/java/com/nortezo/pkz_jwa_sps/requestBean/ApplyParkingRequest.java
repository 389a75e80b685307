/*
 * Mutable bean for an application to list a parking lot. It holds ten string fields that map to
 * the meanings listed in the class comment. Setters store values as given, and getters hand them
 * back unchanged. Nothing here checks that required fields are present, so completeness is left to
 * the caller.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

public class ApplyParkingRequest implements Serializable {
  /*  userId	用户id
    parkingName	停车场名称
    parkingAddress	地址
    retalPeriod	出租时段
    attr1	出租车位图片1
    attr2	出租车位图片2
    photo	营业执照
    spaceNums	车位数
    corporateName	法人
    auditFlag	审核标志
            */
  private String attr1,attr2,auditFlag,corporateName,parkingAddress,parkingName,photo,retalPeriod,spaceNums,userId;

    /**
     * The two image fields and the photo field are opaque strings. This class neither reads nor
     * loads any image data.
     */
    public String getAttr1() {
        return attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public String getAuditFlag() {
        return auditFlag;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getParkingAddress() {
        return parkingAddress;
    }

    public String getParkingName() {
        return parkingName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRetalPeriod() {
        return retalPeriod;
    }

    /**
     * The space count is a String, so a value such as "12" or "abc" is stored alike. Any numeric
     * check must happen before the setter is called.
     */
    public String getSpaceNums() {
        return spaceNums;
    }

    public String getUserId() {
        return userId;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    /**
     * The audit flag is whatever string the caller sets. No default is applied, so it stays null
     * until set.
     */
    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setParkingAddress(String parkingAddress) {
        this.parkingAddress = parkingAddress;
    }

    public void setParkingName(String parkingName) {
        this.parkingName = parkingName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRetalPeriod(String retalPeriod) {
        this.retalPeriod = retalPeriod;
    }

    public void setSpaceNums(String spaceNums) {
        this.spaceNums = spaceNums;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
