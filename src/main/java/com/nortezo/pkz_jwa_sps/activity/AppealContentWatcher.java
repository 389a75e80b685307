/*
 * Keeps the appeal commit button in step with the text. On each change the button is enabled with
 * a green background when the trimmed text is non-empty, and disabled with a gray one otherwise.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortezo.pkz_jwa_sps.R;

/**
 * Enables the commit button only while the appeal text holds more than blanks.
 */
class AppealContentWatcher implements TextWatcher {
    final AppealActivity activity;

    AppealContentWatcher(AppealActivity appealActivity) {
        this.activity = appealActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Trimming makes text of only spaces or newlines count as empty; for example, "  "
        // disables the button and " a" enables it.
        if (charSequence.toString().trim().length() > 0) {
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
