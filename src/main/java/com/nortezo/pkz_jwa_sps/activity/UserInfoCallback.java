/*
 * Observer for a user-info request made on behalf of an ApplyVipPayHandler, whose activity is the
 * context used for saving.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import org.greenrobot.eventbus.EventBus;

/**
 * Stores loaded user info, hands a refresh_data EventMessage to EventBus.getDefault().post, then
 * closes the top activity.
 */
class UserInfoCallback extends ApiObserver<UserInfo> {
    final ApplyVipPayHandler owner;

    UserInfoCallback(ApplyVipPayHandler owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(UserInfo res) {
        // A null response skips both saving and the event.
        if (res != null) {
            UserStore.saveUser(owner.activity, res);
            EventBus.getDefault().post(new EventMessage("refresh_data"));
        }
        // Runs even after a null response, so the top activity closes whether or not anything was
        // saved.
        ActivityManager.getInstance().finishTopActivity();
    }
}
