/*
 * Stores the Disposable it receives in ReserveActivity.disposable, so the activity keeps a handle
 * to the subscription it can dispose later.
 */
package com.nortezo.pkz_jwa_sps.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class ReserveDisposableConsumer implements Consumer<Disposable> {
    final ReserveActivity activity;

    ReserveDisposableConsumer(ReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        this.activity.disposable = disposable;
    }
}
