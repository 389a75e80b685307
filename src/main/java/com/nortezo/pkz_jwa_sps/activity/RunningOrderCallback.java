/*
 * Handles the home screen's running-order request. With no order, it closes the running-order
 * panel and stops the elapsed-time timer. For an order whose position matches the literal status
 * value, it sets the elapsed time and starts the timer that TimerObserver ticks.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class RunningOrderCallback extends ApiObserver<BaseDataList<OrderDetail>> {
    final HomeActivity activity;

    RunningOrderCallback(HomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<OrderDetail> data) {
        // A null result is caught before getRows is called.
        if (data == null || data.getRows().size() <= 0) {
            // Teardown only runs while the panel is visible and a timer exists. Afterwards
            // timerDisposable is null, so a later empty result does nothing.
            if (activity.llRunningOrder.getVisibility() == View.VISIBLE && activity.timerDisposable != null) {
                activity.llRunningOrder.setVisibility(View.GONE);
                activity.lastRequestTime = 0L;
                activity.timerDisposable.dispose();
                activity.timerDisposable = null;
            }
            return;
        }

        activity.orderDetail = data.getRows().get(0);
        if (StringUtils.isEqual(activity.orderDetail.getPosition(), "已入场")) {
            // lastRequestTime is treated as milliseconds, because TimerObserver adds 1000 to it
            // per tick.
            activity.lastRequestTime = activity.calcTimeDiff(activity.orderDetail.getBeginDate(), null);
            activity.startRunningOrderTimer();
            if (activity.rgType.getVisibility() == View.GONE) {
                activity.rgType.setVisibility(View.VISIBLE);
            }
        }
    }
}
