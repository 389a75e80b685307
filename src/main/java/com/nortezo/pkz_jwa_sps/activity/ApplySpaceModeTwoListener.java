/*
 * Button handler for image slot 2 on the apply-space screen: it records the slot in imageIndex and
 * then asks for storage permissions.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class ApplySpaceModeTwoListener implements View.OnClickListener {
    final ApplySpaceActivity activity;

    ApplySpaceModeTwoListener(ApplySpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The slot is stored before the permission request, so it is already set when that flow
        // continues.
        activity.imageIndex = 2;
        activity.requestStoragePermissions();
    }
}
