/*
 * Confirm button in MessageDialog's two-button row: it fires onConfirm if a listener is set, then
 * dismisses the dialog in every case.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class OnConfirmClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    OnConfirmClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm();
        }

        this.dialog.dismiss();
    }
}
