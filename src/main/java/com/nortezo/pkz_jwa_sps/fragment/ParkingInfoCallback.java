/*
 * Handles the reply to a parking lookup. A reply with a parking space opens the capture screen
 * with that space as the "data" extra. A reply with only a parking area that has coordinates
 * starts navigation to that point. A null reply, one with neither field, or a failed request shows
 * the no-plate-info toast.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingInfo;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.zxing.android.CaptureActivity;

class ParkingInfoCallback extends ApiObserver<ParkingInfo> {
    final PlateFragment fragment;

    ParkingInfoCallback(PlateFragment plate_fragment, Context context, boolean flag) {
        super(context, flag);
        fragment = plate_fragment;
    }

    @Override
    protected void onSuccess(ParkingInfo parking_info) {
        if (parking_info != null) {
            // A parking space wins when the reply carries both a space and an area.
            if (parking_info.getParkingSpace() != null) {
                fragment.startActivity(new Intent(fragment.getActivity(), CaptureActivity.class).putExtra("data", parking_info.getParkingSpace()));
                return;
            }
            if (parking_info.getParkingArea() != null) {
                // An area without attr3 returns without navigating and without a toast.
                if (parking_info.getParkingArea().getAttr3() != null) {
                    // attr3 holds "longitude,latitude"
                    String coordinates[] = parking_info.getParkingArea().getAttr3().split(",");
                    // LatLng takes latitude first, so the parts are swapped; for example
                    // "120.5,30.2" becomes LatLng(30.2, 120.5).
                    fragment.startNavigation(new LatLng(Double.valueOf(coordinates[1]).doubleValue(), Double.valueOf(coordinates[0]).doubleValue()), "");
                }
                return;
            }
        }
        // Reached for a null reply or a reply with neither a space nor an area.
        ToastUtils.showShort(fragment.getActivity(), R.string.no_plate_info);
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showShort(fragment.getActivity(), R.string.no_plate_info);
    }
}
