/*
 * Stores each value the end-hour picker reports into endHour; text that StringUtils.isEmpty
 * rejects is ignored, so the last accepted value stays.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.view.PickerView;

class TimeEndHourListener implements PickerView.OnSelectListener {

    final TimePickerPopup owner;

    TimeEndHourListener(TimePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        if (!StringUtils.isEmpty(text)) {
            owner.endHour = text;
        }
    }
}
