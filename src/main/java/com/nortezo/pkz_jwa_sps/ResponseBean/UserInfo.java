package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

/**
 * The signed-in user as parking/appUser returns it. Stored by UserStore through Java
 * serialization, so it stays Serializable. attr1 holds the avatar URL; money is the wallet
 * balance in yuan.
 */
public class UserInfo implements Serializable {
    private String id;
    private String mobile;
    private double money;
    private String userType;     //common 或 vip
    private int isSettingPwd;    //0 未设置支付密码
    private String attr1;        //头像地址
    private String age;
    private String sex;
    private String company;
    private String position;
    private String profession;
    private String vipLevel;
    private String refundCount;

    public String getAge() {
        return age;
    }

    public String getAttr1() {
        return attr1;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public int getIsSettingPwd() {
        return isSettingPwd;
    }

    public String getMobile() {
        return mobile;
    }

    public double getMoney() {
        return money;
    }

    public String getPosition() {
        return position;
    }

    public String getProfession() {
        return profession;
    }

    public String getRefundCount() {
        return refundCount;
    }

    public String getSex() {
        return sex;
    }

    public String getUserType() {
        return userType;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
