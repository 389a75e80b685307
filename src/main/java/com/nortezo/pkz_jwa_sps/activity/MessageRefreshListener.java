package com.nortezo.pkz_jwa_sps.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Paging: refresh resets page to 1 and passes true, while load more advances page before calling
 * loadMessages(false).
 */
class MessageRefreshListener implements OnRefreshLoadMoreListener {
    final MessageActivity activity;

    MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        activity.page++;
        activity.loadMessages(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.loadMessages(true);
    }
}
