/*
 * Drives the verification code label's countdown from a stream of Long ticks. Each tick shows the
 * seconds left, and completion re-enables the label with the get-code text. The subscription is
 * stored in the activity's timerDisposable.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class VerificationCountdownObserver implements Observer<Long> {
    final SetPasswordActivity activity;

    VerificationCountdownObserver(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long aLong) {
        if (activity.tvVerificationCode != null) {
            // With countdownSeconds at 60 and a tick of 5, the label reads "55s"; this is skipped
            // once the view is gone.
            activity.tvVerificationCode.setText(activity.countdownSeconds - aLong + "s");
        }
    }

    @Override
    public void onComplete() {
        if (activity.tvVerificationCode != null) {
            activity.tvVerificationCode.setEnabled(true);
            activity.tvVerificationCode.setText(activity.getString(R.string.get_verify_code));
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.timerDisposable = d;
    }
}
