/*
 * On each click of the row, opens a TimePickerPopup built with the adapter's context and the row's
 * item view, and passes it a TimeChangeCallback that writes the picked range back to the adapter
 * and to timeView.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.view.View;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.view.popup.TimePickerPopup;

class TimeClickListener implements View.OnClickListener {
    final OwnSpaceAdapter activity;
    final BaseViewHolder viewHolder;
    final TextView timeView;

    TimeClickListener(OwnSpaceAdapter adapter, BaseViewHolder viewHolder, TextView timeView) {
        this.activity = adapter;
        this.viewHolder = viewHolder;
        this.timeView = timeView;
    }

    @Override
    public void onClick(View view) {
        new TimePickerPopup(this.activity.context, this.viewHolder.itemView).setListener(new TimeChangeCallback(this));
    }
}
