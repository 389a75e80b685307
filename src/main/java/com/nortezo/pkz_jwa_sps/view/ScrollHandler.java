package com.nortezo.pkz_jwa_sps.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One tick of PickerView's settle animation: the offset moves 2 px towards 0 per tick. Once it is
 * within 2 px it snaps to 0, the timer task stops and the selection is reported.
 */
class ScrollHandler extends Handler {
    private static final float SPEED = 2.0f;

    final PickerView view;

    ScrollHandler(PickerView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(view.offset) < SPEED) {
            view.offset = 0.0f;
            if (view.scrollTask != null) {
                view.scrollTask.cancel();
                view.scrollTask = null;
                view.notifySelected();
            }
        } else {
            view.offset = view.offset - (view.offset / Math.abs(view.offset)) * SPEED;
        }
        view.invalidate();
    }
}
