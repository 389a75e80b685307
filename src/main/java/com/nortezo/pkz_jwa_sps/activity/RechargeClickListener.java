/*
 * Handles the recharge button. It first asks RechargeActivity.checkInput, then builds a
 * RechargeRequest from the activity's user id, pay type and entered amount. It sends the request
 * on the IO scheduler and delivers the result on the main thread to RechargeResultSubscriber,
 * which starts the payment flow that matches the pay type.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.RechargeRequest;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class RechargeClickListener implements View.OnClickListener {

    final RechargeActivity activity;

    RechargeClickListener(RechargeActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View v) {
        // When checkInput returns false this method does nothing more: no request is built or
        // sent.
        if (activity.checkInput()) {
            RechargeRequest rechargeRequest = new RechargeRequest();

            rechargeRequest.setUserId(activity.userInfo.getId());
            rechargeRequest.setOrderType("recharge");
            rechargeRequest.setPayType(activity.payType);
            // money must be numeric. Any other string shows the amount toast and stops here.
            double realMoney;
            try {
                realMoney = Double.parseDouble(activity.money);
            } catch (NumberFormatException e) {
                ToastUtils.showShort(activity, activity.getString(R.string.tips_input_money));
                return;
            }
            rechargeRequest.setRealMoney(realMoney);
            // Subscribing starts the request. The subscriber receives this listener so it can read
            // activity.payType when the response arrives.
            ApiClient.getInstance()
                .rechargeAccount(rechargeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new RechargeResultSubscriber(this, activity));
        }
    }

}
