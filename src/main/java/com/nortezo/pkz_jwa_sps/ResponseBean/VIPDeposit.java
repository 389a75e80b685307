/*
 * Holds one serializable record made of a code and a value, three labels, an order number, tenant
 * and type ids, and creator and updater audit fields. Each member is a direct getter or setter
 * with no validation, so the record carries only what its source supplied.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class VIPDeposit implements Serializable {
    private String code;
    /**
     * Creation and update audit fields come as an id and a name for each user, both strings, and
     * the times are stored as unparsed text.
     */
    private String crtTime;
    private String crtUserId;
    private String crtUserName;
    private String id;
    /**
     * labelDefault and labelZhCh are doubles while labelEnUs is a String, so an absent numeric
     * label reads as 0.0, the same as a real zero, and code that shows it as text must format the
     * double itself.
     */
    private double labelDefault;
    private String labelEnUs;
    private double labelZhCh;
    /**
     * orderNum defaults to 0 when unset; nothing in this class sorts by it.
     */
    private int orderNum;
    private String tenantId;
    private String typeId;
    private String updTime;
    private String updUserId;
    private String updUserName;
    /**
     * value is stored as free text, so any numeric meaning must be parsed by the caller.
     */
    private String value;

    public String getCode() {
        return code;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getCrtUserId() {
        return crtUserId;
    }

    public String getCrtUserName() {
        return crtUserName;
    }

    public String getId() {
        return id;
    }

    public double getLabelDefault() {
        return labelDefault;
    }

    public String getLabelEnUs() {
        return labelEnUs;
    }

    public double getLabelZhCh() {
        return labelZhCh;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUpdTime() {
        return updTime;
    }

    public String getUpdUserId() {
        return updUserId;
    }

    public String getUpdUserName() {
        return updUserName;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public void setCrtUserId(String crtUserId) {
        this.crtUserId = crtUserId;
    }

    public void setCrtUserName(String crtUserName) {
        this.crtUserName = crtUserName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelDefault(double labelDefault) {
        this.labelDefault = labelDefault;
    }

    public void setLabelEnUs(String labelEnUs) {
        this.labelEnUs = labelEnUs;
    }

    public void setLabelZhCh(double labelZhCh) {
        this.labelZhCh = labelZhCh;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public void setUpdUserId(String updUserId) {
        this.updUserId = updUserId;
    }

    public void setUpdUserName(String updUserName) {
        this.updUserName = updUserName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
