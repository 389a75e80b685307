/*
 * Opens IndustryActivity for a result, so the outcome comes back to MineInfoEditActivity's
 * onActivityResult tagged with request code 100.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.view.View;

class MineInfoEditIndustryClickListener implements View.OnClickListener {

    final MineInfoEditActivity activity;

    MineInfoEditIndustryClickListener(MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(activity, IndustryActivity.class);
        activity.startActivityForResult(mIntent, 100);
    }
}
