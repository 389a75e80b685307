/*
 * Observer for the car-search screen's order query. It takes the first returned order and stores
 * it on the activity, and when the order carries a space id it queries the order status for that
 * space's area. When the order carries a parking id, the lot's coordinates, name and type are
 * copied onto the activity, the address is shown, and a price marker is drawn at the lot on the
 * map.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.BitmapUtils;

// 车辆查询界面的订阅者
class SearchCarSpaceSubscriber extends ApiObserver<BaseDataList<OrderDetail>> {
    final SearchCarActivity activity;

    SearchCarSpaceSubscriber(SearchCarActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<OrderDetail> response) {
        if (response != null && response.getRows().size() > 0) {
            // Only the first row is used, and any further rows are ignored.
            activity.orderDetail = response.getRows().get(0);
            String space_id = activity.orderDetail.getSpaceId();
            if (!StringUtils.isEmpty(space_id)) {
                // The area id of the order's parking space becomes parkingId and is what
                // queryOrderStatus receives.
                activity.parkingId = activity.orderDetail.getParkingSpace().getAreaId();
                activity.queryOrderStatus(activity.parkingId);
            }
            String parking_id = activity.orderDetail.getParkingId();
            if (!StringUtils.isEmpty(parking_id)) {
                activity.orderDetail.getParking().getParkingId();
                String price = activity.orderDetail.getParking().getFirstHourPrice();
                // These coordinates come from the parking lot, not from the device: they are
                // the car's position.
                activity.carLatitude = activity.orderDetail.getParking().getPointLat();
                activity.carLongitude = activity.orderDetail.getParking().getPointLng();
                activity.carAddress = activity.orderDetail.getParking().getParkingName();
                activity.parkingType = activity.orderDetail.getParking().getParkingType();
                activity.tvCarAddress.setText(activity.carAddress);
                // 显示地图上标注地址
                View view = View.inflate(activity, R.layout.view_marker, null);
                ImageView ivRes = view.findViewById(R.id.iv_marker_background);
                TextView tvPrice = view.findViewById(R.id.tv_marker_price);
                // For a first-hour price of "5", the marker reads "¥5".
                tvPrice.setText("¥" + price);
                Bitmap bitmap = BitmapUtils.captureView(view);
                LatLng latLng = new LatLng(activity.carLatitude, activity.carLongitude);
                MarkerOptions markerOptions = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .position(latLng).draggable(false);
                activity.aMap.addMarker(markerOptions);
            }
        }
    }
}
