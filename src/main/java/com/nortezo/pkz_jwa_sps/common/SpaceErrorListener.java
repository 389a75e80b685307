/*
 * Listener for the free-order notice. Confirm posts a "space_error" EventBus message for
 * subscribers to act on, then dismisses the dialog, while close and cancel do nothing here.
 */
package com.nortezo.pkz_jwa_sps.common;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

import org.greenrobot.eventbus.EventBus;

class SpaceErrorListener implements MessageDialog.MessageDialogListener {
    final BaseActivity.ActionReceiver receiver;
    final MessageDialog dialog;

    SpaceErrorListener(BaseActivity.ActionReceiver receiver, MessageDialog dialog) {
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        EventBus.getDefault().post(new EventMessage("space_error"));
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
