/*
 * On a successful pay request, starts the payment in the activity reached through the given
 * ApplyVipClickListener. A null result starts nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.PayBackResult;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class PayBackCallback extends ApiObserver<PayBackResult> {

    final ApplyVipClickListener payActivity;

    PayBackCallback(ApplyVipClickListener activity, Context context) {
        super(context);
        this.payActivity = activity;
    }

    @Override
    protected void onSuccess(PayBackResult data) {
        if (data != null) {
            // Only the exact payType "alipay" takes the Alipay path. Every other value, including
            // null, goes to WeChat Pay.
            if (StringUtils.isEqual(payActivity.activity.payType, "alipay")) {
                payActivity.activity.startAlipayPay(data);
            } else {
                payActivity.activity.startWechatPay(data);
            }
        }
    }
}
