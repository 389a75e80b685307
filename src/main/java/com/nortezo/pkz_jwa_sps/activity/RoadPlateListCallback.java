/*
 * Fills RoadParkingActivity's plateNumber with the first plate record of the returned list,
 * serialised whole by fastjson into a JSON string.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

import com.alibaba.fastjson.JSON;

class RoadPlateListCallback extends ApiObserver<BaseDataList<PlateNum>> {
    final RoadParkingActivity activity;


    RoadPlateListCallback(RoadParkingActivity roadParkingActivity, Context context) {
        super(context);
        this.activity = roadParkingActivity;
    }

    @Override
    protected void onSuccess(BaseDataList<PlateNum> baseObject) {
        // A null response or empty rows leave plateNumber unchanged; RoadOrderClick then refuses
        // to order if it is still empty.
        if (!(baseObject == null || baseObject.getRows().size() <= 0)) {
            this.activity.plateNumber = JSON.toJSONString(baseObject.getRows().get(0));
        }
    }
}
