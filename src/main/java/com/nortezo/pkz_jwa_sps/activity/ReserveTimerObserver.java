/*
 * Drives the reservation elapsed-time display: each emitted tick adds one second to the activity's
 * tickCount and redraws seekTime as mm:ss. The emitted value itself is ignored.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ReserveTimerObserver implements Observer<Long> {
    final ReserveActivity activity;

    ReserveTimerObserver(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(Long aLong) {
        this.activity.tickCount += 1000;
        long total = this.activity.tickCount / 1000;
        long hour = total / 3600;
        // Minutes are taken after whole hours are removed, and only mm:ss is shown; for example,
        // 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds and shows 02:05.
        long min = (this.activity.tickCount - hour * 3600 * 1000) / (1000 * 60);
        long seconds = (this.activity.tickCount - hour * 3600 * 1000 - min * 60 * 1000) / 1000;
        Log.d("timer", "run: " + this.activity.tickCount);
        this.activity.seekTime.setText((min >= 10 ? min : "0" + min) + ":" + (seconds >= 10 ? seconds : "0" + seconds));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
