/*
 * Counts down on a TextView, showing the remaining time as two-digit minutes and seconds on each
 * tick, and 00:00 at the end.
 */
package com.nortezo.pkz_jwa_sps.storage;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TextViewCountDownTimer extends CountDownTimer {
    private TextView textView;
    public TextViewCountDownTimer(TextView textView,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }
    

    @Override
    public void onFinish() {
        textView.setText("00:00");
    }

    @Override
    public void onTick(long l) {
        // 剩余时间显示为 分:秒
        long m = l/60/1000;
        // For l = 125,400 ms: m = 2 and sec = (125400 - 120000)/1000 = 5, displayed as 02:05.
        // Minutes above 99 show all their digits.
        long sec = (l-m*60*1000)/1000;
        textView.setText((m >= 10 ? m : "0" + m) + ":" +  (sec >=10 ? sec : "0" + sec));
    }
}
