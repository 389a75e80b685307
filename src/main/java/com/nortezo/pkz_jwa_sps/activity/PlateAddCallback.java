/*
 * Completes adding a plate: on success it saves the added plate number as the stored plate id,
 * shows a confirmation toast and closes the top activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class PlateAddCallback extends ApiObserver<Object> {
    final AddPlateNumActivity activity;

    PlateAddCallback(AddPlateNumActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        // This runs only on success, so a failed request leaves the stored plate id unchanged.
        ParkingPrefs.setPlateId(activity.plateNumber);
        ToastUtils.showShort(activity, activity.getString(R.string.tips_plate_add_success));
        ActivityManager.getInstance().finishTopActivity();
    }
}
