/*
 * Turns a picked time array into a short label on the activity (month-day hour:minute) and a full
 * begin date that adds the year and ":00" seconds, padding each field below 10 with a leading
 * zero, so 7 becomes "07" while 12 stays "12".
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.TimePickerView;

class TimeSelectCallback implements TimePickerView.OnTimeSelectListener {
    final SelectSpaceNumTimeClickListener parent;

    TimeSelectCallback(SelectSpaceNumTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onTimeSelected(int[] times) {
        // The check only rules out an empty array, but indexes 0 to 4 are read below, so at least
        // five elements are needed.
        if (times.length > 0) {
            parent.activity.tvSelectTime.setText(new StringBuilder()
                    .append(times[1] < 10 ? "0" + times[1] : times[1]).append("-")
                    .append(times[2] < 10 ? "0" + times[2] : times[2]).append(" ")
                    .append(times[3] < 10 ? "0" + times[3] : times[3]).append(":")
                    .append(times[4] < 10 ? "0" + times[4] : times[4])
                    .toString());

            parent.activity.beginDate = new StringBuilder()
                    .append(times[0]).append("-")
                    .append(times[1] < 10 ? "0" + times[1] : times[1]).append("-")
                    .append(times[2] < 10 ? "0" + times[2] : times[2]).append(" ")
                    .append(times[3] < 10 ? "0" + times[3] : times[3]).append(":")
                    .append(times[4] < 10 ? "0" + times[4] : times[4]).append(":00")
                    .toString();
        }
    }
}
