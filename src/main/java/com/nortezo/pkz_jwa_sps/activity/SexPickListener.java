/*
 * Takes the sex picker's choice and stores the label both on screen in tvSex and in the activity's
 * sex field, which submitInfo later compares with the stored user.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.view.popup.SinglePickerPopup;

class SexPickListener implements SinglePickerPopup.SinglePickerSelectListener {

    final MineInfoEditActivity activity;

    SexPickListener(MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String selected) {
        if (StringUtils.isNotEmpty(selected)) {
            activity.tvSex.setText(selected);
            activity.sex = selected;
        }
    }
}
