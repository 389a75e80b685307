/*
 * Starts payments through the Alipay SDK or the WeChat open SDK from a server-built PayBackResult.
 * An Alipay payment runs on a worker thread in PayRunnable, whose result map reaches
 * payResultHandler, a PayHandler. PayHandler turns it into message 200 or 999 on callbackHandler,
 * so subclasses must call setCallbackHandler before paying. A WeChat payment is built from the
 * result fields and sent through a new IWXAPI on each call.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;

import com.nortezo.pkz_jwa_sps.ResponseBean.PayBackResult;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class PayActivity extends BaseActivity {
    /**
     * Static, so the values last read by startAlipayPay are shared by every instance.
     */
    public static String partner = "";
    public static String sellerId = "";

    Handler callbackHandler;
    @SuppressLint("HandlerLeak")
    Handler payResultHandler = new PayHandler(this);
    //微信支付
    private IWXAPI wxApi;

    protected void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
    }

    /**
     * 支付宝支付
     */

    public void startAlipayPay(PayBackResult payBackResult) {
        partner = payBackResult.getPartner();
        sellerId = payBackResult.getSeller_id();
        // If either field is empty, an alert appears whose button finishes the activity, and no
        // payment starts.
        if (TextUtils.isEmpty(partner) || TextUtils.isEmpty(sellerId)) {
            new AlertDialog.Builder(this).setTitle("警告").setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER").setPositiveButton("确定",
                    new FinishOnClickListener(this)).show();
            return;
        }

        String str = payBackResult.getOrderInfo();
        // PayTask blocks, so it runs off the main thread and its result returns through
        // payResultHandler.
        new Thread(new PayRunnable(this, str)).start();
    }

    /**
     * PayHandler calls this with the auth code when a what 2 message has status 9000 and result
     * code 200.
     */
    protected abstract void onAuthCodeReceived(String authCode);

    /**
     * 微信支付
     */
    public void startWechatPay(PayBackResult payBackResult) {
        // Creates the API object from the payment result's app id on every call.
        wxApi = WXAPIFactory.createWXAPI(this,payBackResult.getAppid());
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        ToastUtils.showShort(PayActivity.this, "获取订单中...");

        PayReq payReq = new PayReq();
        payReq.appId = payBackResult.getAppid();
        payReq.partnerId = payBackResult.getPartnerid();
        payReq.prepayId = payBackResult.getPrepay_id();
        payReq.nonceStr = payBackResult.getNonce_str();
        payReq.timeStamp = payBackResult.getTimestamp();
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = payBackResult.getSign();
        Logger.error("req.appId=" + payBackResult.getAppid());
        Logger.error("req.partnerId=" + payBackResult.getPartnerid());
        Logger.error("req.prepayId=" + payBackResult.getPrepay_id());
        Logger.error("req.nonceStr=" + payBackResult.getNonce_str());
        Logger.error("req.timeStamp=" + payBackResult.getTimestamp());
        Logger.error("req.packageValue=" + "Sign=WXPay");
        Logger.error("req.sign=" + payBackResult.getSign());

        wxApi.sendReq(payReq);

    }
}
