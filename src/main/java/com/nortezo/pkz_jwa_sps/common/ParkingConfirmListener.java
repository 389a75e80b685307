/*
 * Confirm handler for the parking-conflict dialog built by BaseActivity.showParkingConflictDialog.
 * Type 1 books the suggested space through activity.submitBooking, using the plate id and user id
 * stored in ParkingPrefs. Any other type opens AMap driving navigation from the previously chosen
 * car park to the suggested one. The dialog is dismissed after either action starts, and close and
 * cancel do nothing.
 */
package com.nortezo.pkz_jwa_sps.common;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class ParkingConfirmListener implements MessageDialog.MessageDialogListener {
    final BaseActivity activity;
    final int type;
    final String spaceId;
    final String startLat;
    final String startLng;
    final String endLat;
    final String endLng;
    final String startName;
    final String endName;
    /**
     * Every field is fixed at construction from the broadcast content, and the coordinates stay
     * strings until confirm parses them.
     */
    final MessageDialog dialog;

    ParkingConfirmListener(BaseActivity activity, int type, String spaceId, String startLat,
                           String startLng, String endLat, String endLng, String startName,
                           String endName, MessageDialog dialog) {
        this.activity = activity;
        this.type = type;
        this.spaceId = spaceId;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.startName = startName;
        this.endName = endName;
        this.dialog = dialog;
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onConfirm() {
        // BaseActivity passes 1 for "parking_spaces_occupied" and 2 for "parking_occupied".
        if (type == 1) {
            BookingOrderRequest bookingOrderRequest = new BookingOrderRequest();
            bookingOrderRequest.setPlaId(ParkingPrefs.getPlateId());
            bookingOrderRequest.setSpaceId(spaceId);
            bookingOrderRequest.setUserId(ParkingPrefs.getId());
            activity.submitBooking(bookingOrderRequest);
            // 预定
        } else {
            // 和导航组件交互
            LatLng startLatLng = new LatLng(Double.valueOf(startLat), Double.valueOf(startLng));
            // A null or non-numeric coordinate string makes Double.valueOf throw before the dialog
            // is dismissed.
            LatLng endLatLng = new LatLng(Double.valueOf(endLat), Double.valueOf(endLng));

            Poi start = new Poi(startName, startLatLng, "");
            Poi end = new Poi(endName, endLatLng, "");

            // There is no waypoint between start and end, and the route opens directly on the
            // navigation page.
            AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
            amapNaviParams.setUseInnerVoice(true);
            // The application context is used, so the page does not need the dialog's activity to
            // stay alive.
            AmapNaviPage.getInstance().showRouteActivity(activity.getApplicationContext(), amapNaviParams, null);
        }
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
    }
}
