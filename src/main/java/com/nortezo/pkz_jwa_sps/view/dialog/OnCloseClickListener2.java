/*
 * Close icon of PaymentDialog: onClose goes to the listener first if one is present, and the
 * dialog is dismissed either way.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class OnCloseClickListener2 implements View.OnClickListener {
    final PaymentDialog dialog;

    OnCloseClickListener2(PaymentDialog paymentDialog) {
        this.dialog = paymentDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onClose();
        }

        this.dialog.dismiss();
    }
}
