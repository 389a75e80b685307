/*
 * Click handler on the VIP reservation screen that sends the activity's bookingOrder to
 * placeVipReservation. ClickGuard.isAllowed gates each tap, and the request runs on the IO
 * scheduler with its result delivered on the main thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// VIP预定车位界面的点击监听
class VipBookClickListener implements View.OnClickListener {
    final VipBookActivity activity;

    VipBookClickListener(VipBookActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isAllowed()){
            ApiClient.getInstance().placeVipReservation(activity.bookingOrder).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VipBookSubscriber(this, activity, true, "预定车位中..."));
        }
    }
}
