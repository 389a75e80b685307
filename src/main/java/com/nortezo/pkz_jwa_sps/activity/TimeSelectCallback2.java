/*
 * Turns the picked times into the lease period. The activity's leasePeriod gets unpadded numbers,
 * and tvTime shows each part padded to two digits.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.popup.TimePickerPopup;

class TimeSelectCallback2 implements TimePickerPopup.TimeSelectListener {
    final TimePickerClickListener owner;

    TimeSelectCallback2(TimePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelected(int[] wheelTimeArray) {
        if (wheelTimeArray.length > 0) {
            // For [8, 5, 18, 0], leasePeriod becomes "8:5-18:0" and tvTime shows "08:05-18:00".
            owner.activity.leasePeriod = wheelTimeArray[0] + ":" + wheelTimeArray[1] + "-" + wheelTimeArray[2] + ":" + wheelTimeArray[3];
            owner.activity.tvTime.setText((wheelTimeArray[0] < 10 ? ("0" + wheelTimeArray[0]) : wheelTimeArray[0]) +
                    ":" + (wheelTimeArray[1] < 10 ? ("0" + wheelTimeArray[1]) : wheelTimeArray[1]) +
                    "-" + (wheelTimeArray[2] < 10 ? ("0" + wheelTimeArray[2]) : wheelTimeArray[2]) +
                    ":" + (wheelTimeArray[3] < 10 ? ("0" + wheelTimeArray[3]) : wheelTimeArray[3]));
        }
    }
}
