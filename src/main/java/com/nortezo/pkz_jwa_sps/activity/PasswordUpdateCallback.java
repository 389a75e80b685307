/*
 * Observer for the password update request, whose constructor passes the loading flag to
 * ApiObserver. On success it shows a short toast with the success message; other outcomes are left
 * to ApiObserver.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class PasswordUpdateCallback extends ApiObserver<Object> {
    final SetPasswordActivity activity;

    PasswordUpdateCallback(SetPasswordActivity activity, Context context, boolean showLoading) {
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object result) {
        ToastUtils.showShort(this.activity, this.activity.getString(R.string.tips_update_pwd_success));
    }
}
