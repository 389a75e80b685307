/*
 * Sends the last value the picker reported, or its initial selection, to the listener if one is
 * set, then dismisses the window, which restores alpha.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

class SinglePickerConfirmListener implements View.OnClickListener {

    final SinglePickerPopup owner;

    SinglePickerConfirmListener(SinglePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onSelected(owner.selectedValue);
        }

        owner.popupWindow.dismiss();
    }
}
