/*
 * Reacts to the policy dialog. Agreeing dismisses MainActivity's permission dialog and goes on to
 * checkPermissionAndStart. Cancelling dismisses it and finishes the activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.dialog.PolicyDialog;

class MainDialogCallback implements PolicyDialog.PolicyListener {

  final MainActivity activity;

  MainDialogCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAgree() {
        // The null checks let either choice proceed when no permission dialog was created.
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
        }
        activity.checkPermissionAndStart();
  }

  @Override
  public void onCancel() {
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
        }
        activity.finish();
  }
}
