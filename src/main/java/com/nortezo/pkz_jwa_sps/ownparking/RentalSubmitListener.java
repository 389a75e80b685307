/*
 * When the submit view is clicked, builds an UpdateOwnParkingRequest from one parking entry and
 * the adapter's edited state and hands it to the adapter's listener. Times picked through
 * TimeChangeCallback, held in keyword and city, take the place of the stored begin and end dates,
 * and the checked positions are joined into the rental period.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.requestBean.UpdateOwnParkingRequest;

class RentalSubmitListener implements View.OnClickListener {
    final OwnSpaceAdapter activity;
    final OwnParking parking;

    RentalSubmitListener(OwnSpaceAdapter activity, OwnParking ownSpace) {
        this.activity = activity;
        this.parking = ownSpace;
    }

    @Override
    public void onClick(View v) {
        // Without a listener nothing happens and no request is built.
        if (this.activity.listener != null) {
            // area is shared adapter state, so it is reset first to keep an earlier submission's
            // period out of this one.
            activity.area = null;
            UpdateOwnParkingRequest request = new UpdateOwnParkingRequest();
            request.setId(this.parking.getId());
            request.setBeginDate(activity.keyword == null ? parking.getBeginDate() : activity.keyword);
            request.setEndDate(activity.city == null ? parking.getEndDate() : activity.city);
            request.setSpaceId(parking.getSpaceId());
            request.setParkingId(parking.getParkingId());

            // Positions 1 to 7 are tested and each checked one is appended after a comma; for
            // example, checked 1, 3 and 5 give "1,3,5", and with none checked the period stays
            // null.
            for (int i = 1; i <= 7; i++) {
                if (activity.checkedStates.size() > 0)
                if (i <= activity.checkedStates.size() && activity.checkedStates.get(i)) {
                    activity.area = activity.area == null ? String.valueOf(i) : activity.area + "," + i;
                }
            }
            request.setRentalPeriod(activity.area);
            activity.listener.onRequest(request);
        }
    }
}
