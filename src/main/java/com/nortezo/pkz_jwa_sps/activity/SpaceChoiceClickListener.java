/*
 * Click listener that opens a dialog titled with the select-spaces string and lists the given
 * space names; SpaceSpinnerClickListener, which receives this listener, handles the chosen item. A
 * new dialog is built and shown on every click.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.nortezo.pkz_jwa_sps.R;

class SpaceChoiceClickListener implements View.OnClickListener {

    final SingOutOwnSpaceActivity activity;
    final String[] spaceNames;

    SpaceChoiceClickListener(SingOutOwnSpaceActivity singOutOwnSpaceActivity, String[] strArr) {
        this.activity = singOutOwnSpaceActivity;
        this.spaceNames = strArr;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.select_spaces);
        builder.setItems(spaceNames, new SpaceSpinnerClickListener(this));
        builder.show();
    }
}
