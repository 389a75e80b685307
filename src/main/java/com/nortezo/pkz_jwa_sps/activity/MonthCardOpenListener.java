/*
 * Click handler on the parking detail screen. It starts AddMonthCardActivity for the activity's
 * current parking, passing null and 0 as the remaining arguments.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class MonthCardOpenListener implements View.OnClickListener {
    final ParkingDetailActivity activity;

    MonthCardOpenListener(ParkingDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        AddMonthCardActivity.start(activity, activity.parking,  null,0);
    }

}
