/*
 * Checks that a payment mode is chosen and, if so, submits a VIP recharge order for the logged-in
 * user through ApiClient. The request runs on the IO scheduler, and its result reaches
 * PayBackCallback on the main thread. The amount sent is whatever activity.money holds at click
 * time, which VipDepositCallback fills from the server's price rows.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.requestBean.RechargeRequest;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ApplyVipClickListener implements View.OnClickListener {
    final ApplyVipActivity activity;

    ApplyVipClickListener(ApplyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no payment mode chosen, only a toast is shown and no request is made.
        if (StringUtils.isEmpty(activity.payType)) {
            ToastUtils.showShort(activity, activity.getString(R.string.tips_select_recharge_mode));
                            return;
        } else {
                            RechargeRequest rechargeRequest = new RechargeRequest();
                            rechargeRequest.setUserId(activity.userInfo.getId());
                            rechargeRequest.setOrderType("vip_charge");
                            rechargeRequest.setPayType(activity.payType);
                            rechargeRequest.setRealMoney(activity.money);
                            ApiClient.getInstance()
                                    .rechargeAccount(rechargeRequest).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new PayBackCallback(this, activity));
                        }

    }
}
