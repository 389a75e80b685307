/*
 * Worker-thread task that calls PayTask.payV2 with the order string and waits for it, then posts
 * the returned map as what 1 to the activity's payResultHandler.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {
    final PayActivity activity;
    final String orderInfo;

    PayRunnable(PayActivity payActivity, String str) {
        this.activity = payActivity;
        this.orderInfo = str;
    }

    @Override
    public void run() {
        Map<String, String> payV2 = new PayTask(this.activity).payV2(this.orderInfo, true);
        Message message = new Message();
        message.what = 1;
        message.obj = payV2;
        this.activity.payResultHandler.sendMessage(message);
    }
}
