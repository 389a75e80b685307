/*
 * Confirming the dialog calls changeSwitchState("n") on the activity. Cancelling or closing it
 * does nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

/**
 * 点击拒绝弹窗事件
 */
class OwnSpaceActionListener implements MessageDialog.MessageDialogListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceActionListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.changeSwitchState("n");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onClose() {

    }
}
