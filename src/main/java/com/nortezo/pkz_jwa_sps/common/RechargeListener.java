/*
 * Listener for the low-balance dialog. Confirm opens RechargeActivity from receiver.baseActivity,
 * the activity that owns the receiver, which can differ from the top activity showing the dialog,
 * and then dismisses the dialog.
 */
package com.nortezo.pkz_jwa_sps.common;

import com.nortezo.pkz_jwa_sps.activity.RechargeActivity;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class RechargeListener implements MessageDialog.MessageDialogListener {
    final BaseActivity.ActionReceiver receiver;
    final MessageDialog dialog;

    RechargeListener(BaseActivity.ActionReceiver receiver, MessageDialog dialog) {
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        receiver.baseActivity.openActivity(RechargeActivity.class);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
