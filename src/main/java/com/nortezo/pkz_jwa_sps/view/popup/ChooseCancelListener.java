/*
 * Closes the owning ChoosePopup on click; its dismiss override then restores the activity's full
 * alpha.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

class ChooseCancelListener implements View.OnClickListener {

    final ChoosePopup popup;

    ChooseCancelListener(ChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
