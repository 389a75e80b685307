/*
 * Applies the parking-order query to the home screen. If the order carries a parking, the order is
 * stored and shown in the bottom view. If it also has a parking id, the type selector and location
 * button are hidden and the map is centred on the parking at zoom 16. Otherwise those controls are
 * restored, runningOrderNo is emptied and the bottom view falls back to the city. Every success
 * ends with requestRunningOrder. An error resets the bottom view but does not call it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

/**
 * 查询停车单
 */
class ParkingOrderSubscriber extends ApiObserver<OrderDetail> {

    final HomeActivity activity;

    ParkingOrderSubscriber(HomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(OrderDetail orderDetail) {
        if (orderDetail != null && orderDetail.getParking() != null) {
            Parking parking = orderDetail.getParking();
            activity.orderDetail = orderDetail;
            activity.bottomView.refreshOrder(activity.orderDetail);
            // Only an order with a parking id switches the screen to the map view centred on that
            // parking.
            if (activity.orderDetail.getParkingId() != null) {
                activity.rgType.setVisibility(View.GONE);
                activity.ivLocation.setVisibility(View.GONE);
                double latitude = parking.getPointLat();
                double longitude = parking.getPointLng();
                LatLng latLng = new LatLng(latitude, longitude);
                activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                activity.runningOrderNo = parking.getParkingId();
                Logger.error("parkingList:" + (activity.parkingList == null ? "null" : activity.parkingList.size()));
            }
        } else {
            //没有停车单时恢复默认显示
            if (activity.rgType.getVisibility() == View.GONE) {
                activity.rgType.setVisibility(View.VISIBLE);
                activity.ivLocation.setVisibility(View.VISIBLE);
            }
            activity.runningOrderNo = "";
            activity.bottomView.setLocation(activity.cityCode);
            activity.bottomView.refreshOrder(null);
        }
        // This call is outside both branches, so it runs after every successful reply.
        activity.requestRunningOrder();
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs first, so ApiObserver's own error handling happens before the bottom
        // view is reset.
        super.onError(e);
        activity.bottomView.setLocation(activity.cityCode);
        activity.bottomView.refreshOrder(null);
    }
}
