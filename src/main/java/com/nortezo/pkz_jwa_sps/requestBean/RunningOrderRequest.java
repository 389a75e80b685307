package com.nortezo.pkz_jwa_sps.requestBean;

/**
 * Looks up the orders of userId in orderStatus, e.g. "running".
 */
public class RunningOrderRequest {
    private String userId;
    private String orderStatus;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
