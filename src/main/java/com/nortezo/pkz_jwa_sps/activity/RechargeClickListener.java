package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.RechargeRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class RechargeClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        // No request is built unless checkInput passes.
        if (activity.checkInput()) {
            RechargeRequest rechargeRequest = new RechargeRequest();

            rechargeRequest.setUserId(activity.userInfo.getId());
            rechargeRequest.setOrderType("recharge");
            rechargeRequest.setPayType(activity.payType);
            // money must be numeric. Any other string throws NumberFormatException here.
            rechargeRequest.setRealMoney(Double.parseDouble(activity.money));
            // RechargeResultSubscriber handles the response and chooses Alipay or WeChat pay from
            // payType.
            ApiClient.getInstance()
                .rechargeAccount(rechargeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new RechargeResultSubscriber(this, activity));
        }
    }

}
