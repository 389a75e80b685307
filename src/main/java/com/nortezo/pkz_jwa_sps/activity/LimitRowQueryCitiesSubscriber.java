package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

import d.a.a.b_2;
import d.a.a.e_2;

// 限行查询界面的城市列表的订阅者
class LimitRowQueryCitiesSubscriber extends ApiObserver<b_2> {
    final LimitRowQueryActivity activity;

    LimitRowQueryCitiesSubscriber(LimitRowQueryActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(b_2 response) {
        // Each element is read with the keys "city" and "cityname" and appended; existing cityList
        // entries are kept, so repeated calls add duplicates.
        for (int i = 0; i < response.size(); i++){
            e_2 e = response.d(i);
            LimitRowCity limitCity = new LimitRowCity(e.c("city"), e.c("cityname"));
            activity.cityList.add(limitCity);
        }
    }
}
