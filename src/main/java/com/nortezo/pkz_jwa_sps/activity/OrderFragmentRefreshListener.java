/*
 * Pull-to-refresh and load-more listener for the my-orders fragment that moves pageNum and then
 * starts a load.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

// 我的订单的刷新监听器
class OrderFragmentRefreshListener implements OnRefreshLoadMoreListener {
    final OrderFragment fragment;

    OrderFragmentRefreshListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before loading; if that load fails, the subscriber steps it back,
        // and a refresh restarts at page 1.
        fragment.pageNum++;
        fragment.loadData(false);
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.pageNum = 1;
        fragment.loadData(true);
    }
}
