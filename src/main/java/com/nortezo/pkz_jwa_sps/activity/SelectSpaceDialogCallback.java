/*
 * Handles the message dialog of SelectSpaceNumActivity. Confirm opens AddCarActivity and dismisses
 * the dialog, while close and cancel do nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class SelectSpaceDialogCallback implements MessageDialog.MessageDialogListener {

    final SelectSpaceNumActivity activity;
    final MessageDialog dialog;

    SelectSpaceDialogCallback(SelectSpaceNumActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onConfirm() {
        activity.openActivity(AddCarActivity.class);
        // The dialog is dismissed after the new screen has been requested, using the instance
        // given at construction.
        dialog.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
