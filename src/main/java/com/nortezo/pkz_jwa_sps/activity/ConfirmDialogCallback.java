/*
 * Handles the buttons of the leave-confirmation MessageDialog built by ParkingLeaveClickListener:
 * confirm cancels the booking through the home bottom view and closes the dialog, while cancel
 * only closes it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class ConfirmDialogCallback implements MessageDialog.MessageDialogListener {
    final ParkingLeaveClickListener parent;
    final MessageDialog dialog;

    ConfirmDialogCallback(ParkingLeaveClickListener parent, MessageDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onConfirm() {
        parent.view.cancelBooking();
        dialog.dismiss();

    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
