/*
 * Mutable holder for one message record with sixteen String fields. Each field has a getter that
 * returns it and a setter that replaces it, with no checking, conversion or default. Every value
 * is null until its setter runs. Flags such as readFlag and enabledFlag are kept as text, not
 * booleans. There is no shared state, and the only required order is that a field be set before it
 * is read for a non-null result.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

/**
 * Unlike MonthCard or Parking, this class does not implement Serializable, so Java object
 * serialization cannot write it as it stands.
 */
public class MessageRes {
    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getId() {
        return id;
    }

    public String getLeavingTime() {
        return leavingTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getProSign() {
        return proSign;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUserId() {
        return userId;
    }

    private String content;
    /**
     * crtTime, updTime and leavingTime are plain Strings, so nothing here parses a date or checks
     * a format; the stored text comes back exactly as given.
     */
    private String crtTime;
    private String enabledFlag;
    private String feedbackType;
    /**
     * Ids such as id, orderNum, parkingId, spaceId, tenantId and userId are separate strings; none
     * is resolved to an object or checked against another.
     */
    private String id;
    private String leavingTime;
    private String msgType;
    private String orderNum;
    private String parkingId;
    private String proSign;
    /**
     * readFlag, enabledFlag and proSign are text, so callers must compare them with the exact
     * string that was stored, including case.
     */
    private String readFlag;
    private String spaceId;
    private String tenantId;
    private String title;
    private String updTime;
    private String userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeavingTime(String leavingTime) {
        this.leavingTime = leavingTime;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setProSign(String proSign) {
        this.proSign = proSign;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
