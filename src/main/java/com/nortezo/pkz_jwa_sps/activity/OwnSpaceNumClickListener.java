/*
 * Opens ApplySpaceActivity from OwnSpaceNUmActivity whenever the listened view is clicked.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class OwnSpaceNumClickListener implements View.OnClickListener {

    final OwnSpaceNUmActivity activity;

    OwnSpaceNumClickListener(OwnSpaceNUmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(ApplySpaceActivity.class);
    }
}
