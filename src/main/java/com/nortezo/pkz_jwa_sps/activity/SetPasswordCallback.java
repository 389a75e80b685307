/*
 * On a successful request, starts the verification code countdown on SetPasswordActivity; the
 * response string is not read, and no failure handling is overridden here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class SetPasswordCallback extends ApiObserver<String> {
    final SetPasswordActivity activity;

    SetPasswordCallback(SetPasswordActivity activity, Context applicationContext) {
        super(applicationContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        activity.startCountdown();
    }
}
