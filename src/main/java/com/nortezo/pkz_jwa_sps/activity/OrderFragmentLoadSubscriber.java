/*
 * Observer for paged order loads in the my-orders fragment, sharing pageNum, orderList, adapter
 * and viewRefresh with it. The refresh flag set at construction decides whether rows replace or
 * extend orderList and whether a failure rolls pageNum back. Both onError and onComplete stop the
 * refresh and load-more animations.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

// 我的订单的加载数据的订阅者
class OrderFragmentLoadSubscriber extends ApiObserver<BaseDataList<OrderDetail>> {
    final OrderFragment fragment;
    final boolean refresh;

    OrderFragmentLoadSubscriber(OrderFragment fragment, Context context, boolean showLoading, boolean refresh){
        super(context, showLoading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected void onSuccess(BaseDataList<OrderDetail> response) {
        // When the reported offset equals the page just requested, for example both 3, load-more
        // switches to its no-more-data state.
        if (response != null && response.getOffset() == fragment.pageNum && fragment.viewRefresh != null){
            fragment.viewRefresh.finishLoadMoreWithNoMoreData(); // 加载完成，如果没有更多数据将调用以显示提示
        }
        // Clearing before adding means a refresh shows only its own rows, and a refresh with no
        // rows leaves the list empty.
        if (refresh && fragment.orderList != null){
            fragment.orderList.clear();
            fragment.adapter.clear();
        }
        if (response != null && response.getRows().size() > 0 && fragment.orderList != null && fragment.adapter != null) {
            fragment.orderList.addAll(response.getRows());
            fragment.adapter.setItems(fragment.orderList);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed load-more gives back its page, so the next one asks for it again.
        if (!refresh)
            fragment.pageNum--;
        if (fragment.viewRefresh != null) {
            fragment.viewRefresh.finishRefresh();
            fragment.viewRefresh.finishLoadMore();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (fragment.viewRefresh != null) {
            fragment.viewRefresh.finishRefresh();
            fragment.viewRefresh.finishLoadMore();
        }
    }
}
