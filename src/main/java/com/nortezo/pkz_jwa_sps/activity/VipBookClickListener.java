package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;

import e.a.a.b.b_2;

// VIP预定车位界面的点击监听
class VipBookClickListener implements View.OnClickListener {
    final VipBookActivity activity;

    VipBookClickListener(VipBookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickGuard rejects do nothing.
        if (ClickGuard.isAllowed()){
            // The request uses activity.bookingOrder as it is at tap time.
            ApiClient.getInstance().submitBooking(activity.bookingOrder).subscribeOn(e.a.i.b_2.b())
                    .observeOn(b_2.a())
                    .subscribe(new VipBookSubscriber(this, activity, true, "预定车位中..."));
        }
    }
}
