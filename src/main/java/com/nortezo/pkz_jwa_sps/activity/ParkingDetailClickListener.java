/*
 * On click, starts FloorMapWebActivity with "space_detail", the current parking's id and three
 * null arguments. activity.parking must therefore be non-null.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class ParkingDetailClickListener implements View.OnClickListener {
    final ParkingDetailActivity activity;

    ParkingDetailClickListener(ParkingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FloorMapWebActivity.start(activity, "space_detail",
                activity.parking.getParkingId(), null, null, null);
    }
}
