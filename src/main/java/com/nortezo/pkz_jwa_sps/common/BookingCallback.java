/*
 * Observes the reservation request that BaseActivity.submitBooking starts, passing the context,
 * the loading flag and the message to ApiObserver. On success it ignores the response value, posts
 * "refresh_order" on EventBus so order screens reload, and shows a success toast.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class BookingCallback extends ApiObserver<Object> {
    final BaseActivity activity;

    BookingCallback(BaseActivity activity, Context context, boolean showLoading, String loadingMessage) {
        super(context, showLoading, loadingMessage);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object value) {
        EventBus.getDefault().post(new EventMessage("refresh_order"));
        ToastUtils.showShort(activity, "车位预定成功");
    }
}
