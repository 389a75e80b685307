/*
 * Checks that an appeal type has been chosen, then builds an AppealRequest from the screen's text,
 * the logged-in user and the current order, and submits it. The call runs on the IO scheduler. Its
 * result is delivered on the main thread to a ComplaintSubmitSubscriber, which gets this listener
 * so it can reach the same activity. With no type name, nothing is built or sent; only a prompt is
 * shown.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.AppealRequest;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 客服投诉提交按钮
 */
class AppealSubmitClickListener implements View.OnClickListener {
    final AppealActivity activity;

    AppealSubmitClickListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty type name means no type was picked, so only the toast is shown and no network
        // call is made.
        if (StringUtils.isEmpty(activity.appealTypeName)) {
            ToastUtils.showShort(activity, activity.getString(R.string.select_appeal_type));
        } else {
            AppealRequest request = new AppealRequest();
            request.setContent(activity.edtContent.getText().toString().trim());
            // The leaving time is the device clock at submit time in this pattern, for example
            // 2019-08-21 15:15:00.
            request.setLeavingTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            request.setProSign("running");
            request.setReadFlag("n");
            request.setUserId(activity.userInfo.getId());
            request.setOrderNum(activity.orderDetail.getOrderNum());
            request.setSpaceId(activity.orderDetail.getSpaceId());
            request.setTitle(activity.appealTypeName);
            // With no appeal code the feedback type is left unset on the request.
            if (!StringUtils.isEmpty(activity.appealCode)) {
                request.setFeedbackType(activity.appealCode);
            }
            request.setMsgType(activity.appealType);
            request.setParkingId(activity.orderDetail.getParkingId());
            ApiClient.getInstance().submitAppeal(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ComplaintSubmitSubscriber(AppealSubmitClickListener.this, activity));
        }
    }
}
