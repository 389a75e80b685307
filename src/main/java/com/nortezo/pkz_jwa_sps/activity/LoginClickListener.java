package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Always sets isPasswordLogin to true, never toggles; switchLoginMode gets true.
        activity.isPasswordLogin = true;
        activity.switchLoginMode(activity.isPasswordLogin);
    }
}
