/*
 * Routes the result of a reservation lookup. For a vip user it fills the activity's bookingRequest
 * from the plate, the returned parking and space, and the start date captured at construction,
 * then starts VipBookActivity. Other users get NavigationRouteActivity with the returned parking.
 * In both cases the reservation screen then finishes.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.base.PageData;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class ReserveLookupCallback extends ApiObserver<PageData> {
    final ReserveActivity activity;
    final String beginDate;

    ReserveLookupCallback(ReserveActivity reserveActivity, Context context, String str) {
        super(context);
        this.activity = reserveActivity;
        this.beginDate = str;
    }

    @Override
    protected void onSuccess(PageData pageObject) {
        // A null page leaves the reservation screen open and starts nothing.
        if (pageObject != null) {
            if (activity.userType.equals("vip")) {
                activity.bookingRequest.setPlaId(activity.plateNum.getPlaId());
                activity.bookingRequest.setParkingId(pageObject.getParking().getParkingId());
                activity.bookingRequest.setSpaceId(pageObject.getSpace().getSpaceId());
                activity.bookingRequest.setUserId(activity.plateNum.getUserId());
                activity.bookingRequest.setBeginDate(beginDate);
                VipBookActivity.start(activity, pageObject.getParking(), beginDate, pageObject.getSpace().getSpaceNum(), activity.bookingRequest);
            } else {
                activity.openActivityWithSerializable(NavigationRouteActivity.class, pageObject.getParking());
            }
            activity.finish();
        }
    }
}
