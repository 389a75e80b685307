/*
 * Handles the action-sheet permission callback on the path that opens the picker with false. From
 * API 23, if storage or camera permission is missing, it requests both and stops. Otherwise it
 * clears the activity's useDirectUri flag and calls openCameraOrGallery(false, fromUser).
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nortezo.pkz_jwa_sps.view.dialog.ActionSheetDialog;

class PermissionDenyCallback implements ActionSheetDialog.PermissionCallback {

    final ImagePickerActivity activity;
    final boolean fromUser;

    PermissionDenyCallback(ImagePickerActivity activity, boolean fromUser) {
        this.activity = activity;
        this.fromUser = fromUser;
    }

    @Override
    public void onPermissionResult(int requestCode) {
        // Runtime permission checks exist only from API 23; below that, permissions are granted at
        // install, so the flow goes straight to the picker.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA")
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is what the activity's permission-result handling sees. Nothing
                // is opened on this call.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"},
                        1);
                return;
            }
        }
        // The flag is set before openCameraOrGallery runs, so the activity's state matches the
        // false argument.
        activity.useDirectUri = false;
        activity.openCameraOrGallery(false, fromUser);
    }
}
