/*
 * Parses the four stored strings into ints in the order start hour, start minute, end hour, end
 * minute, and passes them to the listener if one is set; for example "09","05","17","30" becomes
 * {9, 5, 17, 30}. The window closes in either case.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

import com.nortezo.pkz_jwa_sps.uiutil.Logger;

class TimeConfirmListener implements View.OnClickListener {

    final TimePickerPopup owner;

    TimeConfirmListener(TimePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            Logger.debug("onClick: " + owner.startHour + "," + owner.startMinute + "," + owner.endHour + "," + owner.endMinute);
            owner.listener.onTimeSelected(new int[] {
                    Integer.parseInt(owner.startHour),
                    Integer.parseInt(owner.startMinute),
                    Integer.parseInt(owner.endHour),
                    Integer.parseInt(owner.endMinute)
            });
        }
        owner.popupWindow.dismiss();
    }
}
