package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

class ParkingItemClickListener2 implements BaseRecyclerAdapter.OnItemClickListener {
    final SearchParkingActivity activity;

    ParkingItemClickListener2(SearchParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        // The item must be a Parking, or the cast throws.
        Parking p = (Parking) item;
        // Opens space selection for the tapped parking in "all" mode.
        SelectSpaceNumActivity.start(activity, p, "all");
    }
}
