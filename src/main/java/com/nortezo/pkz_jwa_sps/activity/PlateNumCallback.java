/*
 * Stores the string returned by the request as the activity's licence photo path; nothing is shown
 * to the user on success.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class PlateNumCallback extends ApiObserver<String> {
    final AddPlateNumActivity activity;

    PlateNumCallback(AddPlateNumActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    protected void onSuccess(String data) {
        activity.licensePhotoPath = data;
    }
}
