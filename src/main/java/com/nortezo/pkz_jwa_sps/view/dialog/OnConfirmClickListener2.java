/*
 * Confirm button in PaymentDialog's two-button row: it fires onConfirm if a listener is set, then
 * dismisses the dialog in every case.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class OnConfirmClickListener2 implements View.OnClickListener {
    final PaymentDialog dialog;

    OnConfirmClickListener2(PaymentDialog paymentDialog) {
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
