/*
 * Records the user's agreement through PolicyStore, then tells the policy dialog's listener, if
 * one is set. The dialog is not dismissed here.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

import com.nortezo.pkz_jwa_sps.storage.PolicyStore;

class AgreeClickListener implements View.OnClickListener {
    final PolicyDialog dialog;

    AgreeClickListener(PolicyDialog policyDialog) {
        this.dialog = policyDialog;
    }

    @Override
    public void onClick(View v) {
        // Stored before the callback runs, so the agreement is written even when no listener is
        // set.
        PolicyStore.saveAgreement(this.dialog.context, true);
        if (this.dialog.listener != null) {
            this.dialog.listener.onAgree();
        }

    }
}
