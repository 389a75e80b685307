/*
 * When a road order succeeds, shows a toast, posts refresh_order on the default EventBus and
 * finishes the top screen through ActivityManager. Unlike OrderSuccessCallback, it closes no other
 * screens.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class RoadOrderCallback extends ApiObserver<Object> {
    /**
     * Used only to reach the activity of the held RoadOrderCallback2, which supplies the toast's
     * context and string.
     */
    final RoadOrderCallback2 roadOrder;

    RoadOrderCallback(RoadOrderCallback2 roadOrderCallback2, Context context) {
        super(context);
        this.roadOrder = roadOrderCallback2;
    }

    @Override
    protected void onSuccess(Object obj) {
        ToastUtils.showShort(this.roadOrder.activity, this.roadOrder.activity.getString(R.string.tips_order_success));
        EventBus.getDefault().post(new EventMessage("refresh_order"));
        ActivityManager.getInstance().finishTopActivity();
    }
}
