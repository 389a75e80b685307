/*
 * Opens OwnSpaceLockActivity and hands it the detail screen's parking list as a Serializable
 * extra.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import java.io.Serializable;

class OwnSpaceLockClickListener implements View.OnClickListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceLockClickListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the list object to be serializable, or the tap throws ClassCastException.
        activity.openActivityWithSerializable(OwnSpaceLockActivity.class, (Serializable)activity.parkingList);
    }
}
