/*
 * Handles the reply to an appeal submission. On success it shows a confirmation toast through the
 * owning listener's activity and finishes the top activity. Failures go to ApiObserver's own
 * handling.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

/**
 * 投诉提交
 */
class ComplaintSubmitSubscriber extends ApiObserver<Object> {
    final AppealSubmitClickListener owner;

    ComplaintSubmitSubscriber(AppealSubmitClickListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(Object s) {
        ToastUtils.showShort(owner.activity, owner.activity.getString(R.string.complaint_submitted));
        ActivityManager.getInstance().finishTopActivity();
    }
}
