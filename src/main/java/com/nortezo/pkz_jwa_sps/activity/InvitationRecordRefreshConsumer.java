/*
 * RxJava consumer for the invitation-record screen that ends both the pull-to-refresh and
 * load-more animations whenever it receives a value; the Long itself is ignored.
 */
package com.nortezo.pkz_jwa_sps.activity;

import io.reactivex.functions.Consumer;

// 邀请记录界面的刷新消费者
class InvitationRecordRefreshConsumer implements Consumer<Long> {
    final InvitationRecordActivity activity;

    InvitationRecordRefreshConsumer(InvitationRecordActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // 上拉和下拉时关闭刷新或加载动作
        activity.viewRefresh.finishRefresh();
        activity.viewRefresh.finishLoadMore();
    }
}
