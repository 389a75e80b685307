/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK, a billing service that can't be had
 * here. It is a stand-in: it takes no payment and answers every payV2 with resultStatus "6001"
 * (user cancelled), which the app treats as not paid.
 *
 * Test-only: setNextResultForTest(Map) sets the answer of the next payV2 call (once). It exists for
 * tests alone; the app never calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextResultForTest;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers the order with Alipay's result map: resultStatus, result and memo. Unpaid ("6001")
     * unless a test set the next answer.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> testResult = takeNextResultForTest();
        if (testResult != null) {
            return testResult;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /**
     * For tests only, never called by the app: the answer of the next payV2 call, used once.
     */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        nextResultForTest = result == null ? null : new HashMap<>(result);
    }

    private static synchronized Map<String, String> takeNextResultForTest() {
        Map<String, String> result = nextResultForTest;
        nextResultForTest = null;
        return result;
    }
}
