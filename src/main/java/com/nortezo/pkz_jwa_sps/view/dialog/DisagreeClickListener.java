/*
 * Forwards a disagree tap to the policy dialog's listener as onCancel. Nothing is stored, and the
 * dialog is not dismissed here.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class DisagreeClickListener implements View.OnClickListener {
    final PolicyDialog dialog;

    DisagreeClickListener(PolicyDialog policyDialog) {
        this.dialog = policyDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }

    }
}
