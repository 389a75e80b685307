/*
 * Submits a cancellation request for a parking space. It checks that a date is selected and that
 * the space-number label is not empty, then builds a SpaceRequest from the stored user and the
 * activity's selected values. The request is sent through addCancellationAudit on the IO
 * scheduler, and LogoffSubscriber handles the result on the main thread with a loading message
 * shown.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.requestBean.SpaceRequest;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

class SignOutClickListener implements View.OnClickListener {

    final SingOutOwnSpaceActivity activity;

    SignOutClickListener(SingOutOwnSpaceActivity that) {
        activity = that;
    }

    @Override
    public void onClick(View v) {
        // Each failed check shows its own toast and returns before any request is built, so both
        // checks must pass before a call is made.
        if (StringUtils.isEmpty(activity.selectedDate)) {
            ToastUtils.showShort(activity, activity.getString(R.string.tips_select_date));
            return;
        }

        if (StringUtils.isEmpty(activity.tvSpaceNum.getText().toString())) {
            ToastUtils.showShort(activity, activity.getString(R.string.tips_select_parking_lot_number));
            return;
        }

        SpaceRequest spaceRequest = new SpaceRequest();
        // The user is loaded from UserStore on every click rather than cached in this listener.
        spaceRequest.setUserId(UserStore.loadUser(activity).getId());
        spaceRequest.setSpaceId(activity.selectedSpaceId);
        spaceRequest.setParkingId(activity.selectedSpaceNum);
        spaceRequest.setUserSpaceId(activity.selectedSpaceType);
        ApiClient.getInstance().addCancellationAudit(spaceRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LogoffSubscriber(this, activity, true, activity.getString(R.string.submitting_for_cancellation)));
    }
}
