/*
 * Opens the add-car screen from the home activity when its prompt dialog is confirmed, then
 * dismisses that dialog; close and cancel take no action here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class HomeAddCarDialogListener implements MessageDialog.MessageDialogListener {
    final HomeActivity activity;
    final MessageDialog dialog;

    HomeAddCarDialogListener(HomeActivity activity, MessageDialog messageDialog) {
        this.activity = activity;
        dialog = messageDialog;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        activity.openActivity(AddCarActivity.class);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
