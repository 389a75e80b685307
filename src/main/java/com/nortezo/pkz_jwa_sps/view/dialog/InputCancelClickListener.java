/*
 * Cancel handler for InputDialog: it calls onCancel, then dismisses. InputDialog.dismiss in turn
 * fires onDismiss, so the listener sees onCancel before onDismiss.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class InputCancelClickListener implements View.OnClickListener {
    final InputDialog dialog;

    InputCancelClickListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onCancel();
        }
        this.dialog.dismiss();
    }
}
