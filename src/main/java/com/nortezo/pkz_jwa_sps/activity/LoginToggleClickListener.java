/*
 * Switches LoginActivity to SMS-code login: the flag is cleared first, so switchLoginMode always
 * receives false from it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class LoginToggleClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginToggleClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Switches to SMS-code login; LoginClickListener switches back.
        activity.isPasswordLogin = false;
        activity.switchLoginMode(activity.isPasswordLogin);
    }
}
