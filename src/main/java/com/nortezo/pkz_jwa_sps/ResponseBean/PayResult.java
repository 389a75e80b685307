/*
 * Takes resultStatus and result from a payment result map by key and ignores any other keys. A
 * null map, or a key that is absent, leaves the matching field null.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's payV2 result map: resultStatus ("9000" paid, "8000" being confirmed) and result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals returns false for a null key, so a null key in the map is skipped
        // rather than throwing.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
