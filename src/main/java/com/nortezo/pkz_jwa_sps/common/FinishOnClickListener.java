/*
 * Dialog button handler that finishes the PayActivity it was built with; startAlipayPay uses it on
 * its configuration alert.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final PayActivity activity;

    FinishOnClickListener(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
