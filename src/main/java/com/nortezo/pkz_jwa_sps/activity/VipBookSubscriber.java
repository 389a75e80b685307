/*
 * Observer for the VIP reservation request. On success it shows a toast, posts a "refresh_order"
 * EventBus message and closes the booking screens.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import org.greenrobot.eventbus.EventBus;

// VIP预定车位界面的订阅者
class VipBookSubscriber extends ApiObserver<Object> {
    final VipBookClickListener owner;

    VipBookSubscriber(VipBookClickListener owner, Context context, boolean showLoading, String loadingMessage){
        super(context, showLoading, loadingMessage);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(Object response) {
        ToastUtils.showShort(owner.activity, "车位预定成功");
        EventBus.getDefault().post(new EventMessage("refresh_order"));
        // Besides the top activity, SearchParkingActivity and SelectSpaceNumActivity are finished
        // so the user does not land back in the booking steps.
        ActivityManager.getInstance().finishTopActivity();
        ActivityManager.getInstance().finishActivity(SearchParkingActivity.class);
        ActivityManager.getInstance().finishActivity(SelectSpaceNumActivity.class);
    }
}
