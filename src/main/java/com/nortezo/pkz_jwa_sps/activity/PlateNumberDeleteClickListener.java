/*
 * Opens a confirmation dialog when the delete control is tapped. A new MessageDialog is built on
 * every click, filled with a reminder title, cancel and delete labels and a message, then shown.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class PlateNumberDeleteClickListener implements View.OnClickListener {
    final PlateNumberActivity activity;

    PlateNumberDeleteClickListener(PlateNumberActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        MessageDialog messageDialog = new MessageDialog(this.activity);
        messageDialog.setTitleText(this.activity.getString(R.string.tips_reminder));
        messageDialog.setCancelText(this.activity.getString(R.string.cancel));
        messageDialog.setConfirmText(this.activity.getString(R.string.delete));
        messageDialog.setContent(this.activity.getString(R.string.tips_del_plate));
        // The dialog's buttons go to PlateDeleteConfirmListener, which reaches the activity
        // through this listener.
        messageDialog.setListener(new PlateDeleteConfirmListener(this));
        messageDialog.show();
    }
}
