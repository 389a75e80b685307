/*
 * Closes the action sheet by dismissing the dialog object it holds, without notifying any
 * callback.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final ActionSheetDialog dialog;

    DismissClickListener(ActionSheetDialog actionSheetDialog) {
        this.dialog = actionSheetDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dialog.dismiss();
    }
}
