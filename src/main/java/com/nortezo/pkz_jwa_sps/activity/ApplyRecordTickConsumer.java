package com.nortezo.pkz_jwa_sps.activity;

import io.reactivex.functions.Consumer;

/**
 * 刷新标记事件
 */
class ApplyRecordTickConsumer implements Consumer<Long> {
    final ApplyRecordActivity activity;

    ApplyRecordTickConsumer(ApplyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // Each tick calls finishRefresh() then finishLoadMore() on viewRefresh; the tick value is ignored.
        activity.viewRefresh.finishRefresh();
        activity.viewRefresh.finishLoadMore();
    }
}
