/*
 * Main-thread handler that reads the result maps sent to payResultHandler. For what 1, status 9000
 * or 8000 shows a toast and sends 200 to callbackHandler, while any other status sends 999. For
 * what 2, status 9000 with result code 200 passes the auth code to onAuthCodeReceived, and
 * otherwise a toast shows the code. Other what values are ignored.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.nortezo.pkz_jwa_sps.ResponseBean.AuthResult;
import com.nortezo.pkz_jwa_sps.ResponseBean.PayResult;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import java.util.Map;

class PayHandler extends Handler {
    final PayActivity activity;

    PayHandler(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                PayResult payResult = new PayResult((Map) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                String text;
                if (TextUtils.equals(resultStatus, "9000")) {
                    text = "支付成功";
                } else {
                    if (!TextUtils.equals(resultStatus, "8000")) {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(this.activity, "支付失败", 0).show();
                        // callbackHandler must already be set through setCallbackHandler, or this
                        // dereference throws NullPointerException.
                        this.activity.callbackHandler.sendEmptyMessage(999);
                        return;
                    }
                    text = "支付结果确认中";
                }
                Toast.makeText(this.activity, text, 0).show();
                this.activity.callbackHandler.sendEmptyMessage(200);
                return;
            case 2:
                AuthResult authResult = new AuthResult((Map) message.obj, true);
                String resultStatus2 = authResult.getResultStatus();
                if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Logger.error(authResult.getAuthCode());
                    this.activity.onAuthCodeReceived(authResult.getAuthCode());
                    return;
                }
                Toast.makeText(this.activity, "授权失败" + String.format("authCode:%s", new Object[]{authResult.getAuthCode()}), 0).show();
                return;
            default:
                return;
        }
    }
}
