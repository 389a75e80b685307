/*
 * Starts the countdown on the get-code view once the verification-code request succeeds; on
 * failure nothing here runs, so no countdown starts.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class UpdatePhoneCodeCallback extends ApiObserver<String> {
    final UpdatePhoneActivity activity;
    final TextView view;

    UpdatePhoneCodeCallback(UpdatePhoneActivity _activity, Context context, TextView textView) {
        super(context);
        activity = _activity;
        view = textView;
    }

    @Override
    public void onSuccess(String data) {
        activity.startCountdown(view);
    }
}
