/*
 * Fills the apply-record list with fixed sample records and passes the list to the adapter, then
 * calls the activity's delayLoad. A pull-to-refresh replaces the list with two records. A pull-up
 * load-more appends two records.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 申请记录刷新事件
 */
class ApplyRecordRefreshListener implements OnRefreshLoadMoreListener {
    final ApplyRecordActivity activity;

    ApplyRecordRefreshListener(ApplyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        activity.records.add(new ApplyRecordBean("粤B345678", "2019-08-21 15:15", "短信通知"));
        // Every load-more appends the same two records, so for example 2 rows become 4 and then 6.
        activity.records.add(new ApplyRecordBean("粤B456789", "2019-08-21 15:15", "手机通知"));
        activity.adapter.setItems(activity.records);
        activity.delayLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新数据
        activity.records.clear();
        // Clearing first means a refresh always leaves exactly these two rows, for example 6 rows
        // after several load-mores drop back to 2.
        activity.records.add(new ApplyRecordBean("粤B123456", "2019-08-21 15:15", "短信通知"));
        activity.records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        activity.adapter.setItems(activity.records);
        activity.delayLoad();
    }

}
