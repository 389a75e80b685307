package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

/**
 * 发送短信验证码
 */
class LoginSubscriber extends ApiObserver<String> {

    final LoginActivity activity;

    LoginSubscriber(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * The countdown starts only once the server has accepted the code request.
     */
    @Override
    protected void onSuccess(String data) {
        activity.startSmsCountdown();
    }
}
