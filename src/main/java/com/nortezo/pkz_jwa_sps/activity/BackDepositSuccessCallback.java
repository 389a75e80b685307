/*
 * After a successful refund, turns the cached user into a common account and saves it. It then
 * broadcasts a refresh event, shows a confirmation toast and closes the top activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class BackDepositSuccessCallback extends ApiObserver<Object> {

    final BackDepositClickListener clickListener;

    /**
     * The context goes to ApiObserver's constructor, and the listener is kept as the route to the
     * activity and its userInfo.
     */
    BackDepositSuccessCallback(BackDepositClickListener clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    protected void onSuccess(Object response) {
        clickListener.activity.userInfo.setUserType("common");
        UserStore.saveUser(clickListener.activity, clickListener.activity.userInfo);
        //通知刷新数据
        EventBus.getDefault().post(new EventMessage("refresh_data"));
        ToastUtils.showShort(clickListener.activity, clickListener.activity.getString(R.string.tips_return_deposit_success));
        // The user is saved and refresh_data is posted before the top activity is finished.
        ActivityManager.getInstance().finishTopActivity();
    }
}
