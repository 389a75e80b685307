/*
 * Receives one page of recharge records for RechargeRecordActivity, whose page counter
 * RechargeRecordRefreshListener moves. On success it stops further loading when the response's
 * offset equals the current page, clears the list on a refresh, appends the rows and hands the
 * whole list to the adapter. Completion and errors both end the refresh and load-more indicators.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class RechargeRecordCallback extends ApiObserver<BaseDataList<OrderDetail>> {
    final RechargeRecordActivity activity;
    final boolean isRefresh;

    RechargeRecordCallback(RechargeRecordActivity activity, Context context, boolean showLoading, boolean isRefresh) {
        super(context, showLoading);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    protected void onSuccess(BaseDataList<OrderDetail> baseDataList) {
        // An offset equal to the requested page is treated as the last page; for example, page 3
        // with offset 3 turns off further load-more.
        if (baseDataList != null && baseDataList.getOffset() == RechargeRecordCallback.this.activity.page) {
            this.activity.viewRefresh.finishLoadMoreWithNoMoreData();
        }

        // A refresh clears before appending, so page 1 replaces the old rows instead of following
        // them.
        if (isRefresh)
            RechargeRecordCallback.this.activity.orders.clear();
        // The adapter is told even when no rows came back, so a refresh with no rows empties the
        // screen.
        if (baseDataList != null && baseDataList.getRows().size() > 0) {
            RechargeRecordCallback.this.activity.orders.addAll(baseDataList.getRows());
        }
        RechargeRecordCallback.this.activity.adapter.setItems(RechargeRecordCallback.this.activity.orders);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        RechargeRecordCallback.this.activity.viewRefresh.finishRefresh();
        RechargeRecordCallback.this.activity.viewRefresh.finishLoadMore();

    }

    /**
     * A failed load-more gives back its page, so the next one asks for it again.
     */
    @Override
    public void onError(Throwable e) {
        if (!isRefresh)
            this.activity.page -= 1;
        this.activity.viewRefresh.finishRefresh();
        this.activity.viewRefresh.finishLoadMore();
    }
}
