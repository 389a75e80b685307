/*
 * Click handler for one action sheet row. It reports the index fixed at construction to the
 * callback, then dismisses the sheet; a row built with index 2 reports 2.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ActionSheetDialog dialog;
    final ActionSheetDialog.PermissionCallback listener;
    final int position;

    ItemClickListener(ActionSheetDialog actionSheetDialog, ActionSheetDialog.PermissionCallback callback, int index) {
        this.dialog = actionSheetDialog;
        this.listener = callback;
        this.position = index;
    }

    @Override
    public void onClick(View v) {
        this.listener.onPermissionResult(this.position);
        this.dialog.dialog.dismiss();
    }
}
