/*
 * On each click, builds a new TimePickerView in "date" mode over the activity's contentView and
 * attaches a DateSelectListener built around this listener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.view.TimePickerView;

class SingOutSpaceDateClickListener implements View.OnClickListener{
        final SingOutOwnSpaceActivity activity;
        SingOutSpaceDateClickListener(SingOutOwnSpaceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            TimePickerView timePickerView1 = new TimePickerView(activity,activity.contentView, "date");
            timePickerView1.setListener(new DateSelectListener(this));
        }
}
