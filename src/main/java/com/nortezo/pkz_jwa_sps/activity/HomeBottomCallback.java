/*
 * When a request started from the home bottom view succeeds, asks that view's refresh listener to
 * reload, but only if a listener is set.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class HomeBottomCallback extends ApiObserver<Object> {
    final HomeBottomView homeView;


    HomeBottomCallback(HomeBottomView homeBottomView, Context context) {
        super(context);
        this.homeView = homeBottomView;
    }

    @Override
    protected void onSuccess(Object obj) {
        if (this.homeView.refreshListener != null) {
            this.homeView.refreshListener.onRefresh();
        }
    }
}
