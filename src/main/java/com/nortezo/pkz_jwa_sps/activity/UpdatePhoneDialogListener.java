/*
 * Handles the input dialog for changing the phone number. Confirm passes the entered text and the
 * dialog to the activity's verifySmsCode, cancel does nothing, and dismiss disposes the activity's
 * disposable if it exists and is not already disposed.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;

class UpdatePhoneDialogListener implements InputDialog.InputDialogListener {
    final UpdatePhoneClickListener holder;
    final InputDialog dialog;

    UpdatePhoneDialogListener(UpdatePhoneClickListener updatePhoneClickListener, InputDialog inputDialog) {
        this.holder = updatePhoneClickListener;
        this.dialog = inputDialog;
    }

    @Override
    public void onConfirm(String str) {
        this.holder.activity.verifySmsCode(str, this.dialog);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
        if (this.holder.activity.disposable != null && !this.holder.activity.disposable.isDisposed()) {
            this.holder.activity.disposable.dispose();
        }
    }
}
