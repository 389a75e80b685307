/*
 * Listener for the booked-space-occupied dialog. Confirm posts "refresh_order" on EventBus so
 * order screens reload, then dismisses the dialog, while close and cancel do nothing here.
 */
package com.nortezo.pkz_jwa_sps.common;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

import org.greenrobot.eventbus.EventBus;

class RefreshOrderListener implements MessageDialog.MessageDialogListener {
    final BaseActivity.ActionReceiver receiver;
    final MessageDialog dialog;

    RefreshOrderListener(BaseActivity.ActionReceiver receiver, MessageDialog dialog) {
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        EventBus.getDefault().post(new EventMessage("refresh_order"));
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
