/*
 * On a click, opens a new ChoosePopup at the bottom of the window and gives it a
 * DescriptionCallback built on this listener, so the callback reaches the activity through it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.Gravity;
import android.view.View;

import com.nortezo.pkz_jwa_sps.view.popup.ChoosePopup;

/**
 * Opens the description choices; DescriptionCallback writes the picked one into tvDescription.
 */
class ApplySpaceDialogClickListener implements View.OnClickListener {
    final ApplySpaceActivity activity;

    ApplySpaceDialogClickListener(ApplySpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new popup is made on each click; none is kept for reuse.
        ChoosePopup choosePopup = new ChoosePopup(activity);
        choosePopup.setListener(new DescriptionCallback(this));
        choosePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
