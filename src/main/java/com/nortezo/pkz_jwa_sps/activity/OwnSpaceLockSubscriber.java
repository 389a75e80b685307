package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

/**
 * Once the lock request succeeds, the row takes the requested state (held in activity.parkingId by
 * the click) and is bound again.
 */
class OwnSpaceLockSubscriber extends ApiObserver<Object> {
    final OwnParkingUnlockCallback callback;
    final OwnParking data;
    final int position;

    OwnSpaceLockSubscriber(OwnParkingUnlockCallback callback, Context context, boolean showLoading, String message, OwnParking data, int position) {
        super(context, showLoading, message);
        this.callback = callback;
        this.data = data;
        this.position = position;
    }

    @Override
    protected void onSuccess(Object o) {
        data.getParkingSpace().setLockl(callback.activity.parkingId);
        callback.activity.adapter.notifyItemChanged(position);
        ToastUtils.showShort(callback.activity, callback.activity.getString(R.string.operation_success));
    }
}
