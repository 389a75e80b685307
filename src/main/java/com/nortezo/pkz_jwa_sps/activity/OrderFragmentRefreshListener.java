package com.nortezo.pkz_jwa_sps.activity;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.e_2;

// 我的订单的刷新监听器
class OrderFragmentRefreshListener implements e_2 {
    final OrderFragment fragment;

    OrderFragmentRefreshListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    // 加载更多
    @Override
    public void a(i_2 refreshLayout) {
        // The page number goes up before loading, so loadData sees the next page.
        fragment.pageNum++;
        fragment.loadData(false);
    }

    // 刷新
    @Override
    public void b(i_2 refreshLayout) {
        // Refresh always restarts numbering at page 1.
        fragment.pageNum = 1;
        fragment.loadData(true);
    }
}
