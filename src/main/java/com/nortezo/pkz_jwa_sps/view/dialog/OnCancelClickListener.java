/*
 * Cancel button of MessageDialog: it reports onCancel to the optional listener, then dismisses, so
 * the callback runs while the dialog is still showing.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class OnCancelClickListener implements View.OnClickListener {
    final MessageDialog dialog;

    OnCancelClickListener(MessageDialog messageDialog) {
        this.dialog = messageDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }

        this.dialog.dismiss();
    }
}
