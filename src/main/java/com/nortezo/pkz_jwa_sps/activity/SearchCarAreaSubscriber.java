/*
 * Observer for the car-search screen's area request. Success stores the area and sets canQuery,
 * which is where querying gets enabled.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.Area;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

// 车辆查询界面的区域的订阅者
class SearchCarAreaSubscriber extends ApiObserver<Area> {
    final SearchCarActivity activity;

    SearchCarAreaSubscriber(SearchCarActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Area response){
        activity.canQuery = true;
        activity.area = response;
    }
}
