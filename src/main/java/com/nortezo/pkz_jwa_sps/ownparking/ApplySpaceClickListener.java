/*
 * Click handler that opens ApplySpaceActivity, using the context held by the OwnParkingAdapter2 it
 * was built with.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.view.View;

import com.nortezo.pkz_jwa_sps.activity.ApplySpaceActivity;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

class ApplySpaceClickListener implements View.OnClickListener {
    final OwnParkingAdapter2 target;

    ApplySpaceClickListener(OwnParkingAdapter2 target) {
        this.target = target;
    }

    /**
     * The context is cast to BaseActivity, so the adapter must have been created with a
     * BaseActivity or the click throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity) target.context).openActivity(ApplySpaceActivity.class);
    }
}
