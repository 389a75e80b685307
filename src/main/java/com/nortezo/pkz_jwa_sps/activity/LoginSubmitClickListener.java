package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All login checks happen in login; nothing is checked here.
        activity.login();
    }
}
