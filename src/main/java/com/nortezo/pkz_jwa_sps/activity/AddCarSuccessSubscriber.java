/*
 * Handles a successful add-car API response by showing a long toast and then, two seconds later,
 * telling AddCarActivity to refresh its plates through notifyPlateChanged. Only onSuccess is
 * overridden, so every other callback keeps ApiObserver's behaviour.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

class AddCarSuccessSubscriber extends ApiObserver<Object> {

    final AddCarActivity activity;

    AddCarSuccessSubscriber(AddCarActivity addCarActivity, Context context) {
        super(context);
        activity = addCarActivity;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped, so
     * nothing here can cancel the delayed notifyPlateChanged call once the timer starts.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onSuccess(Object response) {
        ToastUtils.showLong(activity.getApplicationContext(), R.string.add_success);
        // 延迟 2s 执行
        Observable.timer(2L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(timer -> {
                // Observable.timer emits on RxJava's computation scheduler by default, so the
                // observeOn above is what brings this activity call onto the main thread.
                activity.notifyPlateChanged();
            });
    }
}
