/*
 * Sends the first option's current text to the popup's listener, if one is set, then dismisses the
 * popup in either case.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

class ChooseFirstListener implements View.OnClickListener {

    final ChoosePopup popup;

    ChooseFirstListener(ChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null) {
            popup.listener.onItemSelected(popup.firstText.getText().toString());
        }
        popup.dismiss();
    }
}
