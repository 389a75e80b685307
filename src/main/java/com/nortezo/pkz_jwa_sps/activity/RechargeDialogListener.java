/*
 * Button handler for the low-balance dialog from OrderPaymentClick: confirm opens
 * RechargeActivity, cancel closes the dialog, and close does nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.PaymentDialog;

class RechargeDialogListener implements PaymentDialog.PaymentDialogListener {
    final OrderPaymentClick orderDetail;
    final PaymentDialog dialog;

    RechargeDialogListener(OrderPaymentClick orderPaymentClick, PaymentDialog paymentDialog) {
        this.orderDetail = orderPaymentClick;
        this.dialog = paymentDialog;
    }

    @Override
    public void onConfirm() {
        // Confirm does not cancel the dialog here; only onCancel calls cancel().
        this.orderDetail.orderDetail.openActivity(RechargeActivity.class);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onCancel() {
        this.dialog.cancel();
    }
}
