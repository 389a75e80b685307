/*
 * Enables the phone-update commit button and gives it the green background only while the field
 * holds exactly 11 characters. Any other length disables the button and gives it the gray
 * background.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortezo.pkz_jwa_sps.R;

class PhoneTextWatcher implements TextWatcher {
    final UpdatePhoneActivity activity;

    PhoneTextWatcher(UpdatePhoneActivity updatePhoneActivity) {
        this.activity = updatePhoneActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // the commit button is only enabled for an 11-digit phone number
        if (charSequence.toString().length() == 11) {
            // For example, typing the 11th character enables the button, and deleting back to 10
            // or adding a 12th disables it again. Only the length is checked, not whether the
            // characters are digits.
            this.activity.btnCommit.setEnabled(true);
            this.activity.btnCommit.setBackgroundResource(R.drawable.bg_button_green);
            return;
        }
        this.activity.btnCommit.setEnabled(false);
        this.activity.btnCommit.setBackgroundResource(R.drawable.bg_button_gray);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
