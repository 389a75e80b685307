package com.nortezo.pkz_jwa_sps.requestBean;

/**
 * Asks for the VIP deposit of userId back.
 */
public class BackRequest {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
