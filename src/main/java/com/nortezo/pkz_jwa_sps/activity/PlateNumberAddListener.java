/*
 * On any click, opens AddPlateNumActivity through the plate number screen's openActivity helper.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class PlateNumberAddListener implements View.OnClickListener {
    final PlateNumberActivity activity;

    PlateNumberAddListener(PlateNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(AddPlateNumActivity.class);
    }
}
