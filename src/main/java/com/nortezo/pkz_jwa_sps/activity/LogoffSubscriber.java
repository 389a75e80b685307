/*
 * Receives the response to the cancellation-audit request that SignOutClickListener sends. On
 * success it shows the submitted toast and finishes the top activity through ActivityManager. The
 * loading flag and message are passed on to ApiObserver.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class LogoffSubscriber extends ApiObserver<Object> {

    final SignOutClickListener outer;

    LogoffSubscriber(
        SignOutClickListener that, Context context, boolean isShowLoading, String loadingMessage) {
        super(context, isShowLoading, loadingMessage);
        outer = that;
    }

    @Override
    protected void onSuccess(Object o) {
        ToastUtils.showShort(outer.activity, outer.activity.getString(R.string.logoff_submitted_successfully));
        ActivityManager.getInstance().finishTopActivity();
    }
}
