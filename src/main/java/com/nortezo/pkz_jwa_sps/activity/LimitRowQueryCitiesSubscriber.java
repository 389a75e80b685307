package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

// 限行查询界面的城市列表的订阅者
class LimitRowQueryCitiesSubscriber extends ApiObserver<JSONArray> {
    final LimitRowQueryActivity activity;

    LimitRowQueryCitiesSubscriber(LimitRowQueryActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(JSONArray response) {
        // Each element is read with the keys "city" and "cityname" and appended; existing cities
        // entries are kept, so repeated calls add duplicates.
        for (int i = 0; i < response.size(); i++){
            JSONObject e = response.getJSONObject(i);
            LimitRowCity limitCity = new LimitRowCity(e.getString("city"), e.getString("cityname"));
            activity.cities.add(limitCity);
        }
    }
}
