/*
 * Chooses the first screen after launch and then closes the top activity. HomeActivity opens when
 * a stored token has a non-empty user id and the saved login check passes, otherwise LoginActivity
 * opens.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;

class LaunchCheckRunnable implements Runnable {

    final MainActivity activity;

    LaunchCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AutoToken token = TokenStore.loadToken(SLParkingApplication.getAppContext());
        // The conditions short-circuit from left to right. A null token never reaches getUserId,
        // and the login check runs only when a user id is present.
        if (token != null && !StringUtils.isEmpty(token.getUserId())
                && LoginStateUtil.checkLogin(SLParkingApplication.getAppContext(), "login", "login")) {
            activity.openActivity(HomeActivity.class);
        } else {
            activity.openActivity(LoginActivity.class);
        }
        // Runs after either branch, so the activity that ActivityManager holds on top is finished
        // in both cases.
        ActivityManager.getInstance().finishTopActivity();
    }
}
