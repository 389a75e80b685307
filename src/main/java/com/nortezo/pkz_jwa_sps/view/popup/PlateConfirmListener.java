/*
 * Calls the popup's listener, if one is set, with an empty string, then dismisses the popup, which
 * restores the activity's alpha.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

class PlateConfirmListener implements View.OnClickListener {

    final PlatePopup owner;

    PlateConfirmListener(PlatePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onConfirm("");
        }
        owner.dismiss();
    }
}
