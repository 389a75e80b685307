/*
 * Opens the add-car screen when the user confirms the no-plate prompt built by PlateListCallback,
 * reaching the activity through that callback, then dismisses the dialog; close and cancel do
 * nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class AddCarDialogListener implements MessageDialog.MessageDialogListener {
    final PlateListCallback outer;
    final MessageDialog dialog;

    AddCarDialogListener(PlateListCallback callback, MessageDialog messageDialog) {
        outer = callback;
        dialog = messageDialog;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        outer.activity.openActivity(AddCarActivity.class);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
