/*
 * Guards the month-card payment button: a click with no duration chosen shows a prompt toast, and
 * otherwise it starts AddMonthCardActivity's payment submission.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class AddMonthCardSubmitListener implements View.OnClickListener {
    final AddMonthCardActivity activity;

    AddMonthCardSubmitListener(AddMonthCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A value of -1 means no duration has been picked in the month picker yet.
        if (this.activity.monthCount == -1) {
            ToastUtils.showShort(this.activity, this.activity.getString(R.string.tips_select_months));
        } else {
            this.activity.submitPayment();
        }
    }
}
