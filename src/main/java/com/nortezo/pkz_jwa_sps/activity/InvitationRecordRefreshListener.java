/*
 * Pull-to-refresh and load-more listener for the invitation-record screen. Both actions edit the
 * activity's shared applyRecords list with fixed entries, hand the whole list to the adapter and
 * then call delayLoad.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

// 邀请记录界面的刷新监听器
class InvitationRecordRefreshListener implements OnRefreshLoadMoreListener {
    final InvitationRecordActivity activity;

    InvitationRecordRefreshListener(InvitationRecordActivity activity){
        this.activity = activity;
    }

    // 加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more appends two records to what is already there, so after one refresh and two
        // load-mores the list holds six entries.
        activity.applyRecords.add(new ApplyRecordBean("粤B345678", "2019-08-21 15:15", "短信通知"));
        activity.applyRecords.add(new ApplyRecordBean("粤B456789", "2019-08-21 15:15", "手机通知"));
        activity.adapter.setItems(activity.applyRecords);
        activity.delayLoad();
    }

    // 刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 第一页数据
        activity.applyRecords.clear();
        activity.applyRecords.add(new ApplyRecordBean("粤B123456", "2019-08-21 15:15", "短信通知"));
        activity.applyRecords.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        activity.adapter.setItems(activity.applyRecords);
        activity.delayLoad();
    }
}
