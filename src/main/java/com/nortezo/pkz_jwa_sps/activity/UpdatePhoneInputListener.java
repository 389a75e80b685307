/*
 * Forwards the dialog's SMS request, with the TextView the dialog supplies, to the activity's
 * requestSmsCode; the activity is reached through the held UpdatePhoneClickListener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;

class UpdatePhoneInputListener implements InputDialog.SmsRequestListener {
    final UpdatePhoneClickListener holder;


    UpdatePhoneInputListener(UpdatePhoneClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSmsRequested(TextView textView) {
        this.holder.activity.requestSmsCode(textView);
    }
}
