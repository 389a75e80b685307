/*
 * Drives the countdown on the SMS code button. Each tick shows the seconds left. Completion
 * re-enables the button and restores its label. The subscription is stored on the activity. Both
 * updates skip the view when it is null.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 短信倒计时
 */
class SmsCountdownObserver implements Observer<Long> {

    final LoginActivity activity;

    SmsCountdownObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposable = d;
    }

    @Override
    public void onNext(Long value) {
        if (activity.tvSmsCode != null) {
            // The shown value is countdownSeconds minus the tick, so with countdownSeconds 60 a
            // tick of 5 shows "55s".
            activity.tvSmsCode.setText(activity.countdownSeconds - value + "s");
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        if (activity.tvSmsCode != null) {
            activity.tvSmsCode.setEnabled(true);
            activity.tvSmsCode.setText(activity.getString(R.string.get_verify_code));
        }
    }
}
