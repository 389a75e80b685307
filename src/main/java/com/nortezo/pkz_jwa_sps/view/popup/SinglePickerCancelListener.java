/*
 * Dismisses the picker window without notifying the listener; the dismiss listener then restores
 * the activity's full alpha.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

class SinglePickerCancelListener implements View.OnClickListener {

    final SinglePickerPopup owner;

    SinglePickerCancelListener(SinglePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
