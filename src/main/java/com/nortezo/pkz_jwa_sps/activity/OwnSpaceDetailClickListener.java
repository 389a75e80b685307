/*
 * Every click, whichever view it comes from, finishes the top activity tracked by ActivityManager.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.common.ActivityManager;

/**
 * 点击事件
 */
class OwnSpaceDetailClickListener implements View.OnClickListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceDetailClickListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityManager.getInstance().finishTopActivity();
    }
}
