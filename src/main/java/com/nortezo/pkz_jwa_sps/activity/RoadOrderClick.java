/*
 * Places a road-parking order from RoadParkingActivity. It reads the berth number from the number
 * input into the activity, then checks that both the berth number and the plate are set, showing a
 * toast for the first one that is missing. When both are present it builds a RoadOrderRequest and
 * sends it on the IO scheduler, and OrderSuccessCallback handles the outcome on the main thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.RoadOrderRequest;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

class RoadOrderClick implements View.OnClickListener {
    final RoadParkingActivity activity;

    RoadOrderClick(RoadParkingActivity roadParkingActivity) {
        this.activity = roadParkingActivity;
    }

    @Override
    public void onClick(View view) {
        // The value is stored on the activity before validation, so spaceNumber holds the input
        // even when the order is refused.
        this.activity.spaceNumber = this.activity.numberInput.getEditContent();
        if (StringUtils.isEmpty(this.activity.spaceNumber)) {
            ToastUtils.showShort(this.activity, this.activity.getString(R.string.tips_input_berth_number));
        } else if (StringUtils.isEmpty(this.activity.plateNumber)) {
            ToastUtils.showShort(this.activity, this.activity.getString(R.string.tips_bind_plate));
        } else {
            // the space id is sent as a JSON object holding the berth number
            JSONObject spaceJson = new JSONObject();
            spaceJson.put("spaceNum", this.activity.spaceNumber);
            RoadOrderRequest roadOrderRequest = new RoadOrderRequest();
            roadOrderRequest.setUserId(this.activity.userInfo.getId());
            roadOrderRequest.setCityId(this.activity.cityId);
            roadOrderRequest.setOrderType("common");
            roadOrderRequest.setParkingId(this.activity.parkingId);
            // For example, berth A12 is sent as the spaceId {"spaceNum":"A12"}.
            roadOrderRequest.setSpaceId(JSON.toJSONString(spaceJson));
            // plateNumber is sent unchanged as the plate id. When RoadPlateListCallback set it, it
            // holds the JSON text of the first plate record.
            roadOrderRequest.setPlaId(this.activity.plateNumber);
            ApiClient.getInstance().placeRoadOrder(roadOrderRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderSuccessCallback(this, this.activity));
        }
    }
}
