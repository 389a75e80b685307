/*
 * Click handler on the car-search screen's indoor-parking field that opens the indoor parking
 * search with type 1.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.view.View;

// 车辆查询界面室内停车场信息的点击监听器
class SearchCarParkingClickListener implements View.OnClickListener {
    final SearchCarActivity activity;

    SearchCarParkingClickListener(SearchCarActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent_search = new Intent(activity, SearchIndoorParkingActivity.class)
                .putExtra("type", 1);  // (1：搜索室内停车场
        // Request code 6 is what the activity's result handler has to match to pick up the chosen
        // parking.
        activity.startActivityForResult(intent_search, 6);
    }
}
