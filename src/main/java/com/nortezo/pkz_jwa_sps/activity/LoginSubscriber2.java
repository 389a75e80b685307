/*
 * Handles the user-info reply after login. A non-null UserInfo is saved and the login flag is set
 * true. The activity then opens HomeActivity and finishes itself. A null result changes nothing,
 * so the user stays on the login screen.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

/**
 * 获得用户信息
 */
class LoginSubscriber2 extends ApiObserver<UserInfo> {

    final LoginActivity activity;

    LoginSubscriber2(LoginActivity activity,Context context,boolean showLoading) {
        super(context,showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserInfo userInfo) {
        if (userInfo != null) {
            //保存用户信息
            UserStore.saveUser(SLParkingApplication.getAppContext(), userInfo);
            // The store name and the key are both "login".
            LoginStateUtil.putBoolean(SLParkingApplication.getAppContext(), "login", "login", true);
            //前往首页
            activity.openActivity(HomeActivity.class);
            activity.finish();
        }
    }
}
