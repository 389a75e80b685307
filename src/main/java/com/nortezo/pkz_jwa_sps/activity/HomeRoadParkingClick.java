/*
 * Opens the road-parking screen from the home bottom view, passing null and the view's current
 * orderDetail to RoadParkingActivity.start.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class HomeRoadParkingClick implements View.OnClickListener {
    final HomeBottomView homeView;


    HomeRoadParkingClick(HomeBottomView homeBottomView) {
        this.homeView = homeBottomView;
    }

    @Override
    public void onClick(View view) {
        RoadParkingActivity.start(this.homeView.activity, null, this.homeView.orderDetail);
    }
}
