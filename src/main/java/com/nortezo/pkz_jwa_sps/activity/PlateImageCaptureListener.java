/*
 * Starts the camera to photograph a plate when the popup is confirmed, or asks for the camera and
 * storage permissions if either one is missing. The photo's file path is chosen and stored on the
 * activity before the camera starts, because with EXTRA_OUTPUT the camera writes the image to that
 * file instead of returning it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.nortezo.pkz_jwa_sps.view.popup.PlatePopup;

import java.io.File;

class PlateImageCaptureListener implements PlatePopup.PlateListener {
    final AddPlateNumActivity activity;

    PlateImageCaptureListener(AddPlateNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String type) {
        //判断权限是否设置
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Creates the directory chain if it is absent, so the camera has somewhere to write.
            File dir = new File(Environment.getExternalStorageDirectory() + "/szparking/img");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            activity.imagePath = new File(dir, activity.createImageFileName()).getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.nortezo.pkz_jwa_sps.fileprovider", new File(activity.imagePath));
            } else {
                uri = Uri.fromFile(new File(activity.imagePath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 1 identifies the capture result, and the permission request also uses
            // 1.
            activity.startActivityForResult(intent, 1);
        } else {
            //否则请求权限
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
