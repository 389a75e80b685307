/*
 * Completes a feedback submission started by FeedBackSubmitListener: on success it toasts a
 * success message on the feedback activity and finishes the topmost activity through
 * ActivityManager.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class FeedBackCallback extends ApiObserver<Object> {
    final FeedBackSubmitListener listener;

    /**
     * showLoading and content go to ApiObserver; FeedBackSubmitListener passes true and the
     * submitting text.
     */
    FeedBackCallback(FeedBackSubmitListener listener, Context context, boolean showLoading, String content) {
        super(context, showLoading, content);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Object o) {
        ToastUtils.showShort(this.listener.activity, this.listener.activity.getString(R.string.submit_success));
        ActivityManager.getInstance().finishTopActivity();
    }
}
