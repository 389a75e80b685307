/*
 * Shows the policy dialog again each time it is cancelled, so a cancel such as the back key leaves
 * it on screen.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.content.DialogInterface;

class ReshowOnCancelListener implements DialogInterface.OnCancelListener {
    final PolicyDialog dialog;

    ReshowOnCancelListener(PolicyDialog policyDialog) {
        this.dialog = policyDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.dialog.show();
    }
}
