/*
 * Reads an auth result map into a status, a result code and an auth code. The constructor first
 * takes resultStatus and result from the map by key, then splits result on "&" and passes each
 * pair that starts with result_code or auth_code to getValue. getValue cuts off the "name=" header
 * and, when asked, one pair of surrounding quotes. A null map or a missing result leaves the
 * fields it would have filled null.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's auth result map. Its result is "key=value" pairs joined by "&"; result_code and
 * auth_code are read from it. With removeBrackets the values lose their surrounding quotes.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        // Without a result string there are no pairs to split, so resultCode and authCode stay
        // null.
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code")) {
                resultCode = getValue("result_code=", pair, removeBrackets);
            } else if (pair.startsWith("auth_code")) {
                authCode = getValue("auth_code=", pair, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // The length check keeps a lone quote as it is; for example "\"abc\"" becomes abc, while
        // "\"" stays "\"".
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
