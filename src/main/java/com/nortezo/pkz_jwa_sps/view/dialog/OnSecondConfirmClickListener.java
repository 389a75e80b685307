/*
 * Confirm button of MessageDialog's single-button row: it reports the same onConfirm as the
 * two-button confirm, then dismisses.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class OnSecondConfirmClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    OnSecondConfirmClickListener(MessageDialog messageDialog) {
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
