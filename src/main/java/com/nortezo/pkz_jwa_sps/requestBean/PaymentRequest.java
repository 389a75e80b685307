package com.nortezo.pkz_jwa_sps.requestBean;

/**
 * Pays the order orderId from the wallet balance.
 */
public class PaymentRequest {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
