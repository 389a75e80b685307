/*
 * Checks the phone number before an SMS code is requested. An empty number and a malformed number
 * each show their own toast, and only a number that passes both checks reaches requestSmsCode.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class LoginClickListener3 implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener3(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The empty check comes first, so a blank field gets the "enter your number" prompt, not
        // the format error.
        if (StringUtils.isEmpty(activity.phone)) {
            ToastUtils.showShort(activity, activity.getString(R.string.tips_input_phone_num));
            return;
        }

        if (!StringUtils.isValidPhone(activity.phone)) {
            ToastUtils.showShort(activity, activity.getString(R.string.tips_phone_num_error));
            // Each failed check returns at once, so only one toast appears per tap.
            return;
        }

        activity.requestSmsCode();
    }
}
