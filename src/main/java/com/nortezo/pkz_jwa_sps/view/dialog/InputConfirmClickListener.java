/*
 * Reads the entered text from whichever input InputDialog shows and passes it to onConfirm. It
 * does not close the dialog.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class InputConfirmClickListener implements View.OnClickListener{
    final InputDialog dialog;
    InputConfirmClickListener(InputDialog inputDialog) {
        this.dialog = inputDialog;
    }
    @Override
    public void onClick(View v) {
        String str;
        // Order matters: the password field wins. If neither it nor the SMS row is visible, as
        // with the "message" type, an empty string is sent.
        if (this.dialog.inputEdit.getVisibility() == View.VISIBLE) {
            str = this.dialog.inputEdit.getText().toString();
        } else if (this.dialog.smsLayout.getVisibility() != View.VISIBLE) {
            str = "";
        } else {
            str = this.dialog.smsEdit.getText().toString();
        }
        if (this.dialog.listener != null) {
            this.dialog.listener.onConfirm(str);
        }
    }
}
