/*
 * Receives the item picked in a ChoosePopup and shows it in the description text of the activity
 * held by the owning ApplySpaceDialogClickListener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.view.popup.ChoosePopup;

class DescriptionCallback implements ChoosePopup.ChooseListener {
    final ApplySpaceDialogClickListener owner;

    DescriptionCallback(ApplySpaceDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(String object) {
        owner.activity.tvDescription.setText(object);
    }
}
