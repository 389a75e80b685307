/*
 * Cancel button of PaymentDialog: it calls the listener's onCancel if one is set, then dismisses,
 * so the callback runs before the window closes.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class OnCancelClickListener2 implements View.OnClickListener {
    final PaymentDialog dialog;

    OnCancelClickListener2(PaymentDialog paymentDialog) {
        this.dialog = paymentDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }

        this.dialog.dismiss();
    }
}
