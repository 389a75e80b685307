/*
 * Hands the SMS button to the dialog's SmsRequestListener when tapped. This listener is attached
 * only to that button, so it is the view that was clicked. With no listener set, the tap does
 * nothing.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class SmsRequestClickListener implements View.OnClickListener{
    final InputDialog dialog;
    SmsRequestClickListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }
    @Override
    public void onClick(View v) {
        if(this.dialog.smsListener != null){
            this.dialog.smsListener.onSmsRequested(this.dialog.smsButton);
        }
    }
}
