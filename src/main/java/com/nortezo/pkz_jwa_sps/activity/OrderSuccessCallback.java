/*
 * Completes a road-parking order placed by RoadOrderClick. It shows a success toast, posts a
 * refresh_order event on the default EventBus, then closes the top screen through ActivityManager
 * along with SearchParkingActivity and SelectSpaceNumActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class OrderSuccessCallback extends ApiObserver<Object> {
    final RoadOrderClick roadOrder;

    OrderSuccessCallback(RoadOrderClick roadOrderClick, Context context) {
        super(context);
        // The RoadOrderClick is kept only to reach its activity, which supplies the toast's
        // context and string.
        this.roadOrder = roadOrderClick;
    }

    @Override
    protected void onSuccess(Object obj) {
        ToastUtils.showShort(this.roadOrder.activity, this.roadOrder.activity.getString(R.string.tips_order_success));
        EventBus.getDefault().post(new EventMessage("refresh_order"));
        ActivityManager.getInstance().finishTopActivity();
        ActivityManager.getInstance().finishActivity(SearchParkingActivity.class);
        ActivityManager.getInstance().finishActivity(SelectSpaceNumActivity.class);
    }
}
