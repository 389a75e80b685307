/*
 * Opens the floor map web screen for the space currently shown in OwnSpaceDetailActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class FloorMapClickListener implements View.OnClickListener {
    final OwnSpaceDetailActivity activity;

    FloorMapClickListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The source tag is "space_detail", then comes the activity's parkingId, and the three
        // remaining arguments are left empty.
        FloorMapWebActivity.start(activity, "space_detail", activity.parkingId, "", "", "");
    }
}
