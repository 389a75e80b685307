/*
 * Applies a time range picked in TimePickerPopup: it stores the start and end times on the adapter
 * for RentalSubmitListener and shows them zero-padded in the row's time view.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import com.nortezo.pkz_jwa_sps.view.popup.TimePickerPopup;

class TimeChangeCallback implements TimePickerPopup.TimeSelectListener {
    final TimeClickListener clickListener;

    TimeChangeCallback(TimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onTimeSelected(int[] result) {
        // An empty result is ignored; otherwise four entries are read, for example 8, 5, 17, 30
        // store "8:5" and "17:30" but display "08:05-17:30".
        if (result.length > 0) {
            // result holds start hour, start minute, end hour, end minute
            clickListener.activity.keyword = result[0] + ":" + result[1];
            clickListener.activity.city = result[2] + ":" + result[3];
            clickListener.timeView.setText((result[0] < 10 ? "0" + result[0] : result[0]) + ":" + (result[1] < 10 ? "0" + result[1] : result[1]) + "-" + (result[2] < 10 ? "0" + result[2] : result[2]) + ":" + (result[3] < 10 ? "0" + result[3] : result[3]));
        }
    }
}
