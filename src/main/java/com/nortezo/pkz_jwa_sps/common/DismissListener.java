/*
 * Listener for the reservation-timeout notice. Confirm only dismisses the dialog it was given, and
 * close and cancel do nothing here.
 */
package com.nortezo.pkz_jwa_sps.common;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class DismissListener implements MessageDialog.MessageDialogListener {
    final BaseActivity.ActionReceiver receiver;
    final MessageDialog dialog;

    DismissListener(BaseActivity.ActionReceiver receiver, MessageDialog dialog) {
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
