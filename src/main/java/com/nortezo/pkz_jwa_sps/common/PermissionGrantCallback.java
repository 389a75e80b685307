/*
 * Mirrors PermissionDenyCallback for the other picker path. From API 23, a missing storage or
 * camera permission triggers a request for both and an early return. Otherwise it sets the
 * activity's useDirectUri to true and calls openCameraOrGallery(true, fromUser).
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.nortezo.pkz_jwa_sps.view.dialog.ActionSheetDialog;

class PermissionGrantCallback implements ActionSheetDialog.PermissionCallback {

    final ImagePickerActivity activity;
    final boolean fromUser;

    PermissionGrantCallback(ImagePickerActivity activity, boolean fromUser) {
        this.activity = activity;
        this.fromUser = fromUser;
    }

    @Override
    public void onPermissionResult(int requestCode) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // This uses the same request code 1 as PermissionDenyCallback, so one result
                // handler receives both requests; only the order of the two permission names
                // differs.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                        1);
                return;
            }
        }
        // The flag is set before the open call so both carry the same true value.
        activity.useDirectUri = true;
        activity.openCameraOrGallery(true, fromUser);
    }
}
