/*
 * Mutable bean for a recharge request, holding an order type, a payment type, an amount and a user
 * id. The three strings start as null. The amount is a primitive double that starts at 0.0.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

/*
"orderType": "string",
  "payType": "string",
  "realMoney": 0,
  "userId": "string"
 */
public class RechargeRequest  implements Serializable {
    private String orderType,payType,userId;
    /**
     * Because it is primitive, an unset amount is sent as 0, like the sample, rather than being
     * left out or sent as null.
     */
    private double realMoney;

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public String getUserId() {
        return userId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Any double is accepted, including zero or negative values. Range checks are left to the
     * caller.
     */
    public void setRealMoney(double realMoney) {
        this.realMoney = realMoney;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
