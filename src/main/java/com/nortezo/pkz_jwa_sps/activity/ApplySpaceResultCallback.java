package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

/**
 * Stores the returned path in the slot that activity.imageIndex chose when this callback was
 * created. Any index other than 1, 2 or 3 stores nothing.
 */
class ApplySpaceResultCallback extends ApiObserver<String> {

    final ApplySpaceActivity activity;

    private final int imageIndex;

    ApplySpaceResultCallback(ApplySpaceActivity activity, Context context) {
        super(context);
        this.activity = activity;
        this.imageIndex = activity.imageIndex;
    }

    @Override
    protected void onSuccess(String data) {
        if (imageIndex == 1)
            activity.imagePath1 = data;
        else if (imageIndex == 2)
            activity.imagePath2 = data;
        else if (imageIndex == 3)
            activity.imagePath3 = data;
    }
}
