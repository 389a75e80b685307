/*
 * Handles the leave button on the home bottom view. When a vip user's parking time is less than 30
 * minutes ahead, or already past, it asks for confirmation in a MessageDialog on the top activity,
 * whose confirm cancels the booking via ConfirmDialogCallback. In every other case it cancels the
 * booking directly.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class ParkingLeaveClickListener implements View.OnClickListener {
    final HomeBottomView view;
    final String parkingTime;
    final String userType;

    ParkingLeaveClickListener(HomeBottomView view, String parkingTime, String userType) {
        this.view = view;
        this.parkingTime = parkingTime;
        this.userType = userType;
    }

    @Override
    public void onClick(View clicked) {
        if (ClickGuard.isClickAllowed()) {
            // For example, 20 minutes ahead gives 1,200,000 ms, which is below the 1,800,000 ms
            // limit, so the dialog shows, while 40 minutes ahead skips it. userType must be
            // non-null once parkingTime is set.
            if (parkingTime != null
                    && userType.equals("vip")
                    && DateUtils.parseToMillis(parkingTime) - System.currentTimeMillis() < 30 * 60 * 1000) {
                MessageDialog dialog = new MessageDialog(ActivityManager.getInstance().getTopActivity());
                dialog.setTitleText(view.activity.getString(R.string.parking_tips));
                dialog.setCancelText(view.activity.getString(R.string.cancel));
                dialog.setConfirmText(view.activity.getString(R.string.sure));
                dialog.setContent(view.activity.getString(R.string.parking_tips_content));
                dialog.setListener(new ConfirmDialogCallback(this, dialog));
                dialog.show();
            } else {
                view.cancelBooking();
            }
        }
    }
}
