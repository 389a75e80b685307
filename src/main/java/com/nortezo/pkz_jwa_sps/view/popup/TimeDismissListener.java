/*
 * Runs whenever the time window closes, whatever closed it, and returns the activity window to
 * full opacity.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.widget.PopupWindow;

class TimeDismissListener implements PopupWindow.OnDismissListener {

    final TimePickerPopup owner;

    TimeDismissListener(TimePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.setBackgroundAlpha(1f);
    }
}
