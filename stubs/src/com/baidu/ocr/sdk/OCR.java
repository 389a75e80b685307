/*
 * Stand-in for com.baidu.ocr.sdk.OCR of the Baidu OCR SDK, a cloud service that can't be had here.
 * It is a stand-in: no cloud is reached. initAccessToken answers at once with a locally made token
 * that carries no recognition ability (this stand-in has no recognize* calls and recognises
 * nothing), so a caller waiting for a token goes on; release() drops it.
 */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.model.AccessToken;

import java.util.UUID;

public class OCR {

    private static OCR instance;

    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Gives listener a token made here (prefix "local-"), as the cloud's licence flow would.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        AccessToken token = new AccessToken();
        token.setAccessToken("local-" + UUID.randomUUID());
        accessToken = token;
        listener.onResult(token);
    }

    public synchronized void release() {
        accessToken = null;
    }
}
