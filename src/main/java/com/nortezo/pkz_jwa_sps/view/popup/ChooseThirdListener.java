/*
 * Sends the third option's current text to the popup's listener, if one is set, then dismisses the
 * popup regardless.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

class ChooseThirdListener implements View.OnClickListener {

    final ChoosePopup popup;

    ChooseThirdListener(ChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null) {
            popup.listener.onItemSelected(popup.thirdText.getText().toString());
        }
        popup.dismiss();
    }
}
