package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.BackRequest;

import e.a.a.b.b_2;

class BackDepositClickListener implements View.OnClickListener {

    final BackDepositActivity activity;

    BackDepositClickListener(BackDepositActivity activity) {
        this.activity = activity;
    }

    /**
     * Every click sends a new return request, and repeated taps are not blocked here.
     * activity.userInfo must be non-null.
     */
    @Override
    public void onClick(View v) {
        BackRequest backRequest = new BackRequest();
        backRequest.setUserId(activity.userInfo.getId());
        ApiClient.getInstance().returnDeposit(backRequest)
                .subscribeOn(e.a.i.b_2.b())
                .observeOn(b_2.a())
                .subscribe(new BackDepositSuccessCallback(this, activity));
    }
}
