/*
 * Chains two requests for roadside parking. Once the parking info for a space arrives, it builds
 * an order request from that info and the activity's user, plate and space number. It then places
 * the order, and RoadOrderCallback handles the reply.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.requestBean.RoadOrderRequest;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class RoadOrderCallback2 extends ApiObserver<ParkingInfo> {
    final RoadQuickParkingActivity activity;

    RoadOrderCallback2(RoadQuickParkingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ParkingInfo data) {
        JSONObject mSpaceNumber = new JSONObject();
        // setSpaceId receives a JSON object string holding spaceNum rather than a bare id.
        mSpaceNumber.put("spaceNum", activity.spaceNumber);
        RoadOrderRequest roadOrderRequest = new RoadOrderRequest();
        roadOrderRequest.setUserId(activity.userInfo.getId());
        // The city and parking ids come from the fetched parking, so the order targets the parking
        // that the info request resolved.
        roadOrderRequest.setCityId(data.getParkingSpace().getParking().getCityId());
        roadOrderRequest.setOrderType("common");
        roadOrderRequest.setParkingId(data.getParkingSpace().getParking().getParkingId());
        roadOrderRequest.setSpaceId(com.alibaba.fastjson.JSON.toJSONString(mSpaceNumber));
        // The plate id field carries the activity's plate number.
        roadOrderRequest.setPlaId(activity.plateNumber);
        // Subscribed on Schedulers.io() and observed on the main thread, so RoadOrderCallback can
        // update views.
        ApiClient.getInstance().placeRoadOrder( roadOrderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoadOrderCallback(this, activity));
    }
}
