/*
 * Observer for the application submit request; ApiObserver gets the context, whether to show a
 * loading indicator, and that indicator's text.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

/**
 * When the application is accepted, shows a success toast and closes the form.
 */
class ApplySpaceSubmitCallback extends ApiObserver<Object> {
    final ApplySpaceSubmitClickListener listener;

    ApplySpaceSubmitCallback(ApplySpaceSubmitClickListener listener, Context context, boolean showLoading, String content) {
        super(context, showLoading, content);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Object o) {
        // Only success is handled here: the toast uses the activity held by the listener, then the
        // top activity in ActivityManager is finished.
        ToastUtils.showShort(listener.activity, listener.activity.getString(R.string.submit_success));
        ActivityManager.getInstance().finishTopActivity();
    }
}
