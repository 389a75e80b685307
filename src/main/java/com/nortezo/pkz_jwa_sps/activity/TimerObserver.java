/*
 * Ticks the running-order clock on the home screen. Each emission adds one second to
 * HomeActivity.lastRequestTime, in milliseconds, and shows the total as hours:minutes:seconds.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TimerObserver implements Observer<Long> {
    final HomeActivity activity;

    TimerObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(Long aLong) {
        // The value is advanced before formatting, so the first tick already shows one second more
        // than the starting value.
        activity.lastRequestTime += 1000;
        long h = activity.lastRequestTime / 1000 / 3600;
        long n = (activity.lastRequestTime - h * 60 * 60 * 1000) / 1000 / 60;
        // For 3662000 ms, h = 1, n = 1 and s = 2, so the text reads "01:01:02".
        long s = (activity.lastRequestTime - h * 60 * 60 * 1000 - 60 * n * 1000) / 1000;
        Log.d("timer", "run: " + activity.lastRequestTime);
        activity.tvOrderTime.setText((h >= 10 ? h : ("0" + h)) + ":" + (n >= 10 ? n : ("0" + n)) + ":" + (s >= 10 ? s : ("0" + s)));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
