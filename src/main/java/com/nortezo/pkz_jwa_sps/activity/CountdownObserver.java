/*
 * Drives the verification-code countdown on a text view: each tick shows the seconds left, and
 * completion re-enables the view with its get-code label.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Long> {
    final UpdatePhoneActivity activity;
    final TextView view;

    CountdownObserver(UpdatePhoneActivity updatePhoneActivity, TextView textView) {
        activity = updatePhoneActivity;
        view = textView;
    }

    @Override
    public void onNext(Long value) {
        // The remaining time is countdownSeconds minus the tick value, so 60 and tick 5 show
        // "55s".
        view.setText((activity.countdownSeconds - value) + "s");
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        view.setEnabled(true);
        view.setText(activity.getString(R.string.get_verify_code));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the subscription to the activity's disposable field.
        activity.disposable = d;
    }
}
