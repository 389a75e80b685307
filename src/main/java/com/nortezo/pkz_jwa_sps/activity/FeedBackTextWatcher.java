package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortezo.pkz_jwa_sps.R;

/**
 * Enables the submit button only while the feedback text holds more than blanks. Length and
 * emptiness are checked again by FeedBackSubmitListener.
 */
class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (charSequence.toString().trim().length() > 0) {
            this.activity.btSubmit.setEnabled(true);
            this.activity.btSubmit.setBackgroundResource(R.drawable.bg_button_green);
            return;
        }
        this.activity.btSubmit.setEnabled(false);
        this.activity.btSubmit.setBackgroundResource(R.drawable.bg_button_gray);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
