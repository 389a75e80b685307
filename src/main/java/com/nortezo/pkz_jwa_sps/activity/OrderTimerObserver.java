/*
 * Advances the elapsed parking time by one second per tick, shows it as HH:MM:SS, and requests the
 * current charge every fifth tick.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class OrderTimerObserver implements Observer<Long> {
    final OrderDetailByGoing activity;

    OrderTimerObserver(OrderDetailByGoing activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onNext(Long value) {
        activity.totalTime += 1000;
        // totalTime is in milliseconds; for example, 3725000 gives hour 1, minute 2 and second 5,
        // shown as "01:02:05".
        long hour = activity.totalTime / 1000 / 3600;
        long minute = (activity.totalTime - hour * 60 * 60 * 1000) / 60000;
        long second = (activity.totalTime - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
        Log.d("timer", "run: " + activity.totalTime);
        activity.tvTime.setText((hour >= 10 ? hour : "0" + hour) + ":" + (minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : "0" + second));
        // counter goes back to 0 when it reaches 5, so requestCharge runs once every five ticks.
        activity.counter++;
        if (activity.counter == 5) {
            activity.counter = 0;
            activity.requestCharge();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
