/*
 * Turns a time-picker selection into the host activity's selectedDate text and a short month-day
 * label on tvDate.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.TimePickerView;

class DateSelectListener implements TimePickerView.OnTimeSelectListener {
	final SingOutSpaceDateClickListener host;
	DateSelectListener(SingOutSpaceDateClickListener singOutSpaceDateClickListener) {
		host = singOutSpaceDateClickListener;
	}
	@Override
	public void onTimeSelected(int[] is) {
		// Entries 0 to 4 are joined with dashes, a space and a colon, and seconds are fixed at 00;
		// any value below 10 gets a leading zero, so 3 becomes "03" and 12 stays "12".
		host.activity.selectedDate = is[0] + "-" + (is[1] < 10 ? "0" + is[1] : is[1]) + "-" + (is[2] < 10 ? "0" + is[2] : is[2]) + " " + (is[3] < 10 ? "0" + is[3] : is[3]) + ":" + (is[4] < 10 ? "0" + is[4] : is[4]) + ":00";
		host.activity.tvDate.setText((is[1] < 10 ? "0" + is[1] : is[1]) + "-" + (is[2] < 10 ? "0" + is[2] : is[2]));
	}
}
