/*
 * Records each value the picker reports as the popup's selection; text that StringUtils.isEmpty
 * rejects leaves the previous selection in place for confirm.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.view.PickerView;

class SinglePickerListener implements PickerView.OnSelectListener {

    final SinglePickerPopup owner;

    SinglePickerListener(SinglePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(String text) {
        if (!StringUtils.isEmpty(text)) {
            owner.selectedValue = text;
        }
    }
}
