/*
 * Opens a time picker on the apply-space screen, anchored to inflatedView. TimeSelectCallback2
 * receives the chosen range.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.view.popup.TimePickerPopup;

class TimePickerClickListener implements View.OnClickListener {
    final ApplySpaceActivity activity;

    TimePickerClickListener(ApplySpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TimePickerPopup timePickerPopup = new TimePickerPopup(activity, activity.inflatedView);
        // Passing this lets the callback reach the activity through owner.activity.
        timePickerPopup.setListener(new TimeSelectCallback2(this));
    }
}
