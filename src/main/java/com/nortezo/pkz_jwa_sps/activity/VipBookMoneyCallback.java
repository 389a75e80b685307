/*
 * Shows the fetched VIP booking amount, formatted by StringUtils.formatMoney and followed by a
 * yuan suffix.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class VipBookMoneyCallback extends ApiObserver<Object> {
    final VipBookActivity activity;

    VipBookMoneyCallback(VipBookActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        // The response data must be a Double; any other type makes this cast throw.
        Double money = (Double) data;
        activity.tvVipBookMoney.setText(StringUtils.formatMoney(money) + "元");
    }
}
