/*
 * Stand-in for com.baidu.ocr.sdk.model.AccessToken of the Baidu OCR SDK, a cloud service that
 * can't be had here. It is a stand-in, not the SDK.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
