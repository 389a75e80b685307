package com.nortezo.pkz_jwa_sps.ResponseBean;

/**
 * The server's prepared payment. partner, seller_id and orderInfo serve Alipay; appid, partnerid,
 * prepay_id, nonce_str, timestamp and sign serve WeChat. Names are the server's JSON names.
 */
public class PayBackResult {
    private String partner;
    private String seller_id;
    private String orderInfo;
    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonce_str;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getPartner() {
        return partner;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
