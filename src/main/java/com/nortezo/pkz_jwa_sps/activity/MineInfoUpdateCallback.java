/*
 * Reacts to a successful user-info update by toasting the update-success string and finishing
 * whatever activity ActivityManager holds on top, which leaves the edit screen when it is topmost.
 * The application context, not the activity, goes to the ApiObserver base.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class MineInfoUpdateCallback extends ApiObserver<UserInfo> {
    final MineInfoEditActivity activity;

    MineInfoUpdateCallback(MineInfoEditActivity activity, Context applicationContext) {
        super(applicationContext);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserInfo mineInfo) {
        ToastUtils.showShort(activity, activity.getString(R.string.update_success));
        ActivityManager.getInstance().finishTopActivity();
    }
}
