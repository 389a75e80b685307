/*
 * Pays an ongoing order from the user's balance. If the balance is below the order's real amount,
 * it shows a PaymentDialog whose confirm button leads to recharging. Otherwise it sends a
 * balance-payment request on the IO scheduler, and PaymentCallback handles the result on the main
 * thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.PaymentRequest;
import com.nortezo.pkz_jwa_sps.view.dialog.PaymentDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

class OrderPaymentClick implements View.OnClickListener {
    final OrderDetailByGoing orderDetail;


    OrderPaymentClick(OrderDetailByGoing orderDetailByGoing) {
        this.orderDetail = orderDetailByGoing;
    }

    @Override
    public void onClick(View view) {
        // not enough balance: offer to recharge instead of paying
        if (this.orderDetail.userInfo.getMoney() < this.orderDetail.orderDetail.getRealMoney()) {
            PaymentDialog paymentDialog = new PaymentDialog(this.orderDetail);
            paymentDialog.setTitleText(this.orderDetail.getString(R.string.tips_balance_not_enough));
            paymentDialog.setCancelText(this.orderDetail.getString(R.string.cancel));
            paymentDialog.setConfirmText(this.orderDetail.getString(R.string.recharge));
            // The listener receives the dialog so its cancel button can close it.
            paymentDialog.setListener(new RechargeDialogListener(this, paymentDialog));
            paymentDialog.show();
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("orderId", this.orderDetail.orderDetail.getOrderId());
        PaymentRequest paymentRequest = new PaymentRequest();
        // Only the order id goes into the request. For example, with balance 10 and real amount 10
        // the check above fails, so payment goes ahead because an equal balance is enough.
        paymentRequest.setOrderId(this.orderDetail.orderDetail.getOrderId());
        ApiClient.getInstance().payBalance(paymentRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PaymentCallback(this, this.orderDetail));
    }
}
