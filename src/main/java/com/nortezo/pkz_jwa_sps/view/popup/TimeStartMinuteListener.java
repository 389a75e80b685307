/*
 * Stores each value the start-minute picker reports into startMinute; text that
 * StringUtils.isEmpty rejects is ignored, so the last accepted value stays.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.view.PickerView;

class TimeStartMinuteListener implements PickerView.OnSelectListener {

    final TimePickerPopup owner;

    TimeStartMinuteListener(TimePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        if (!StringUtils.isEmpty(text)) {
            owner.startMinute = text;
        }
    }
}
