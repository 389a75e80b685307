/*
 * Observer for the home screen's parking-lot query. A non-empty result replaces the activity's
 * parkingList, and map markers are redrawn only when no order number is running, so a running
 * order keeps its current map display.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

// 停车场列表订阅者
class HomeParkingSubscriber extends ApiObserver<BaseDataList<Parking>> {
    final HomeActivity activity;

    HomeParkingSubscriber(HomeActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<Parking> response) {
        // An empty list keeps the previous parkingList and markers.
        if (response != null && response.getRows().size() > 0) {
            activity.parkingList = response.getRows();
            // 显示停车场列表
            Logger.error("bookOrderId:" + activity.runningOrderNo);
            if (StringUtils.isEmpty(activity.runningOrderNo)) {
                // 没有订单时清除地图上的标注，重新添加所有停车场图标
                activity.aMap.clear(true);
                // Clearing first stops markers from an earlier load stacking under the new ones,
                // and then one marker is added per parking lot.
                for (Parking parking : activity.parkingList) {
                    activity.addParkingMarker(parking);
                }
            }
        }
    }
}
