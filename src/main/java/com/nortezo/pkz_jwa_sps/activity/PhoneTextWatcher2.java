/*
 * Watches the phone field on the login screen. An 11-character entry stores the trimmed number in
 * LoginActivity.phone and turns the SMS-code and login buttons on and green. Any other length
 * turns both off and gray.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortezo.pkz_jwa_sps.R;

class PhoneTextWatcher2 implements TextWatcher {
    final LoginActivity activity;

    PhoneTextWatcher2(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean enable;
        // The length is measured before trimming, so an 11-character entry with spaces still
        // counts. phone is only written on this branch.
        if (s.toString().length() == 11) {
            activity.phone = activity.edtPhone.getText().toString().trim();
            activity.tvSmsCode.setEnabled(true);
            activity.tvSmsCode.setBackgroundResource(R.drawable.bg_button_green);
            enable = true;
        } else {
            activity.tvSmsCode.setEnabled(false);
            activity.tvSmsCode.setBackgroundResource(R.drawable.bg_button_gray);
            enable = false;
        }

        // Both buttons share the single flag, so they are always enabled together.
        activity.btnLogin.setEnabled(enable);
        activity.btnLogin.setBackgroundResource(enable ? R.drawable.bg_button_green : R.drawable.bg_button_gray);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
