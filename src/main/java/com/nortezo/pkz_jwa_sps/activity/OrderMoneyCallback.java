/*
 * Shows the fetched order charge on the order screen with a yen sign prepended.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class OrderMoneyCallback extends ApiObserver<Object> {
    final OrderDetailByGoing activity;

    OrderMoneyCallback(OrderDetailByGoing activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        // Uses the string form of the data, so 12.5 shows "¥12.5".
        activity.tvMoney.setText("¥" + data);
    }
}
