/*
 * On click, has SetPasswordActivity request an SMS code. The clicked view is not passed on.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class SetPasswordClickListener implements View.OnClickListener {
    final SetPasswordActivity activity;

    SetPasswordClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestSmsCode();
    }
}
