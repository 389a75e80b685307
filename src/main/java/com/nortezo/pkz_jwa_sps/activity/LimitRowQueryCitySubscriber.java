/*
 * Observer for the traffic-restriction query screen. When a city lookup succeeds, the returned
 * city object is passed as a Serializable extra to open the result screen.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

// 限行查询界面的城市查询的订阅者
class LimitRowQueryCitySubscriber extends ApiObserver<LimitRowCity> {
    final LimitRowQueryActivity activity;

    LimitRowQueryCitySubscriber(LimitRowQueryActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(LimitRowCity response) {
        activity.openActivityWithSerializable(LimitRowQueryResultActivity.class, response);
    }
}
