package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

/**
 * The call button of a space: no number to call is held for a space, so it only tells the user
 * the service is not open yet.
 */
class OwnSpaceCallClickListener implements View.OnClickListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceCallClickListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showShort(activity, activity.getString(R.string.not_open));
    }
}
