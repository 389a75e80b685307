/*
 * Mutable bean that carries one appeal message as eleven string fields, following the JSON sample
 * kept in the class comment. Every field starts as null and is filled through its setter. Each
 * getter returns the stored value unchanged. Because every field is a String, an instance can be
 * written whole by Java serialization.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a member changes it, and previously serialized instances can then no longer be read back.
 */
public class AppealRequest  implements Serializable {
 /*
 * {
	"content": "string",
	"feedbackType": "string",
	"leavingTime": "string",
	"msgType": "string",
	"orderNum": "string",
	"parkingId": "string",
	"proSign": "string",
	"readFlag": "string",
	"spaceId": "string",
	"title": "string",
	"userId": "string"
}
 * */

    private String content, feedbackType,leavingTime,msgType,orderNum,parkingId,proSign,readFlag,spaceId,title,userId;

    public String getContent() {
        return content;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    /**
     * Returned exactly as set, because the bean does no date parsing. The format is whatever the
     * caller supplied.
     */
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

    /**
     * The read state is kept as a String rather than a boolean, so any text the caller sets passes
     * through untouched.
     */
    public String getReadFlag() {
        return readFlag;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * No setter trims, validates or rejects null. Empty or null values reach the request body as
     * given.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
