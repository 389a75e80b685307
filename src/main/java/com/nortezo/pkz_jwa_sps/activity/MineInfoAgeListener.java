/*
 * Applies an age chosen in the single picker popup: a value that passes StringUtils.isValid is
 * shown in tvAge and stored in the activity's age field; otherwise both stay unchanged.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.view.popup.SinglePickerPopup;

class MineInfoAgeListener implements SinglePickerPopup.SinglePickerSelectListener {
    final MineInfoEditActivity activity;

    MineInfoAgeListener(MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String s) {
        if (StringUtils.isValid(s)) {
            activity.tvAge.setText(s);
            activity.age = s;
        }
    }
}
