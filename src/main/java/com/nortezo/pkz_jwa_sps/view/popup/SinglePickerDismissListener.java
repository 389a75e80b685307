/*
 * Runs whenever the picker window closes, whatever closed it, and returns the activity window to
 * full opacity, undoing the 0.7 dimming.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.widget.PopupWindow;

class SinglePickerDismissListener implements PopupWindow.OnDismissListener {

    final SinglePickerPopup owner;

    SinglePickerDismissListener(SinglePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.setBackgroundAlpha(1f);
    }
}
