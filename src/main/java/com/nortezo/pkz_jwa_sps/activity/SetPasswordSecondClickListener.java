/*
 * On click, calls SetPasswordActivity.resetPassword without the view, so every view using this
 * listener triggers the same reset.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class SetPasswordSecondClickListener implements View.OnClickListener {
    final SetPasswordActivity activity;

    SetPasswordSecondClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPassword();
    }
}
