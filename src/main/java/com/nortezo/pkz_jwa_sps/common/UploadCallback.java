/*
 * Upload observer that overrides only onSuccess, handing the server's string reply to the owning
 * activity's onImageUploaded.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class UploadCallback extends ApiObserver<String> {
    final ImagePickerActivity owner;

    UploadCallback(ImagePickerActivity imagePickerActivity, Context context) {
        super(context);
        this.owner = imagePickerActivity;
    }

    @Override
    protected void onSuccess(String str) {
        this.owner.onImageUploaded(str);
    }
}
