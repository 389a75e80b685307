/*
 * Confirm button of PaymentDialog's single-button row: it reports the same onConfirm as the
 * two-button confirm, then dismisses.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class OnSecondConfirmClickListener2 implements View.OnClickListener {
    final PaymentDialog dialog;

    OnSecondConfirmClickListener2(PaymentDialog paymentDialog) {
        this.dialog = paymentDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }

        this.dialog.dismiss();
    }
}
