/*
 * Completes a balance payment started by OrderPaymentClick. It shows a success toast, posts a
 * refresh_data event on the default EventBus and finishes the ongoing-order screen; the returned
 * BanlacePayment is not read.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.BanlacePayment;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class PaymentCallback extends ApiObserver<BanlacePayment> {
    /**
     * Holds the OrderPaymentClick; the activity used for the toast, the string lookup and finish()
     * is that object's orderDetail field.
     */
    final OrderPaymentClick orderDetail;


    PaymentCallback(OrderPaymentClick orderPaymentClick, Context context) {
        super(context);
        this.orderDetail = orderPaymentClick;
    }

    @Override
    protected void onSuccess(BanlacePayment banlacePayment) {
        ToastUtils.showShort(this.orderDetail.orderDetail, this.orderDetail.orderDetail.getString(R.string.payment_successful));
        EventBus.getDefault().post(new EventMessage("refresh_data"));
        this.orderDetail.orderDetail.finish();
    }
}
