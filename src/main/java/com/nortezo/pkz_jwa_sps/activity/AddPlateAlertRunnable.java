/*
 * Shows a one-button alert through the activity's shared dialog builder, overwriting any title and
 * message left there by an earlier run.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.R;

class AddPlateAlertRunnable implements Runnable {
    final AddPlateNumActivity activity;
    final String message;
    final String title;

    /**
     * The second argument becomes the title and the third becomes the message.
     */
    AddPlateAlertRunnable(AddPlateNumActivity addPlateNumActivity, String str, String str2) {
        activity = addPlateNumActivity;
        title = str;
        message = str2;
    }

    @Override
    public void run() {
        activity.dialogBuilder.setTitle(title);
        activity.dialogBuilder.setMessage(message);
        activity.dialogBuilder.setPositiveButton(activity.getString(R.string.sure), null);
        activity.dialogBuilder.show();
    }
}
