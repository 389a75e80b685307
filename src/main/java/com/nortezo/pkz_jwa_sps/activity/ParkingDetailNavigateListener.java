/*
 * Handles the navigate action on the parking detail screen. When the activity's type is "month",
 * it opens AddMonthCardActivity for the parking, passing null and 1. Otherwise it starts AMap's
 * driving navigation page from the activity's stored location to the parking's point, with voice
 * on.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class ParkingDetailNavigateListener implements View.OnClickListener {
    final ParkingDetailActivity activity;

    ParkingDetailNavigateListener(ParkingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // type must be non-null, since equals is called on it.
        if (activity.type.equals("month")) {
            AddMonthCardActivity.start(activity, activity.parking, null, 1);
        } else {
            // Without a stored location a GPS toast is shown and navigation is skipped.
            if (activity.location == null) {
                ToastUtils.showShort(activity, activity.getString(R.string.tips_err_gps));
                return;
            }
            //起点
            LatLng startLatLng = new LatLng(activity.location.getLat(), activity.location.getLon());
            //终点
            LatLng endLatLng = new LatLng(activity.parking.getPointLat(), activity.parking.getPointLng());
            // The stored location's POI name becomes the start label.
            Poi start = new Poi(activity.location.getPoi(), startLatLng, "");
            Poi end = new Poi(activity.parking.getParkingName(), endLatLng, "");
            // No waypoint is passed, and the page opens directly in navigation mode.
            AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
            params.setUseInnerVoice(true);//使用发声
            // The activity itself is passed as the navigation page's callback.
            AmapNaviPage.getInstance().showRouteActivity(activity.getApplicationContext(), params, activity);
        }

    }
}
