/*
 * Captures the order timer's subscription into the activity's timerDisposable as soon as the
 * subscription starts, so the timer can later be disposed through that field.
 */
package com.nortezo.pkz_jwa_sps.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class OrderDisposableConsumer implements Consumer<Disposable> {
    final OrderDetailByGoing activity;

    OrderDisposableConsumer(OrderDetailByGoing activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        activity.timerDisposable = disposable;
    }
}
