/*
 * Closes the owning PlatePopup on click; its dismiss override then restores the activity's full
 * alpha.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

class PlateCancelListener implements View.OnClickListener {

    final PlatePopup owner;

    PlateCancelListener(PlatePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
