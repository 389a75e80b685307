/*
 * On click, asks the API to refund the VIP order for BackDepositActivity's current user. The
 * request runs on the io scheduler, and the result goes to BackDepositSuccessCallback on the main
 * thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.BackRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class BackDepositClickListener implements View.OnClickListener {

    final BackDepositActivity activity;

    BackDepositClickListener(BackDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the user id is filled in, so activity.userInfo must be non-null when the click
        // arrives.
        BackRequest backRequest = new BackRequest();
        backRequest.setUserId(activity.userInfo.getId());
        ApiClient.getInstance().refundVipOrder(backRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackDepositSuccessCallback(this, activity));
    }
}
