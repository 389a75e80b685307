/*
 * Turns a successful recharge response into a payment. If the result is null, nothing happens. If
 * payType matches "alipay", the result goes to startAlipayPay; in every other case it goes to
 * startWechatPay.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.PayBackResult;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class RechargeResultSubscriber extends ApiObserver<PayBackResult> {

    final RechargeClickListener outer;

    RechargeResultSubscriber(RechargeClickListener that, Context context) {
        super(context);
        outer = that;
    }

    @Override
    protected void onSuccess(PayBackResult result) {
        if (result != null) {
            // payType is read when the response arrives, not when the request was sent. Whenever
            // isEqual reports no match, the WeChat branch is taken.
            if (StringUtils.isEqual(outer.activity.payType, "alipay")) {
                outer.activity.startAlipayPay(result);

            } else {
                outer.activity.startWechatPay(result);
            }
        }

    }
}
