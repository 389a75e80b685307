/*
 * Receives the parking-space lookup started in BerthFragment.onViewClicked. A non-null result
 * opens CaptureActivity with the ParkingSpace under the "data" extra; a null result or any error
 * shows the no_info toast. Context and showLoading go to ApiObserver.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.content.Context;
import android.content.Intent;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingSpace;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.zxing.android.CaptureActivity;

class ParkingSpaceObserver extends ApiObserver<ParkingSpace> {

    final BerthFragment fragment;

    ParkingSpaceObserver(BerthFragment fragment, Context context, boolean showLoading) {
        super(context, showLoading);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(ParkingSpace result) {
        if (result != null) {
            // For putExtra to compile, ParkingSpace must be Serializable or Parcelable.
            fragment.startActivity(new Intent(fragment.getActivity(), CaptureActivity.class).putExtra("data", result));
        } else {
            ToastUtils.showShort(fragment.getActivity(), R.string.no_info);
        }
    }

    /**
     * There is no super call, so this replaces ApiObserver's error handling, and a failed lookup
     * looks the same to the user as an empty one.
     */
    @Override
    public void onError(Throwable e) {

        ToastUtils.showShort(fragment.getActivity(), R.string.no_info);
    }
}
