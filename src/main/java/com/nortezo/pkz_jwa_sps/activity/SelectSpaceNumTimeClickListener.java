package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.view.TimePickerView;

/**
 * Every click builds a new picker for the admission time of a vip booking. The chosen value comes
 * back through TimeSelectCallback.
 */
class SelectSpaceNumTimeClickListener implements View.OnClickListener {
    final SelectSpaceNumActivity activity;

    SelectSpaceNumTimeClickListener(SelectSpaceNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TimePickerView timePickerView = new TimePickerView(activity, activity.contentView, "time");
        timePickerView.setListener(new TimeSelectCallback(this));
    }
}
