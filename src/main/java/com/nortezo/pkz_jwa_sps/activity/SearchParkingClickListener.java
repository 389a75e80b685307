/*
 * Back button on the search screen. It asks the app's ActivityManager singleton to finish the top
 * activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.common.ActivityManager;

class SearchParkingClickListener implements View.OnClickListener {
    final SearchParkingActivity activity;

    SearchParkingClickListener(SearchParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityManager.getInstance().finishTopActivity();
    }
}
