package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.MessageRes;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Handles one page of messages for MessageActivity. resetList decides whether the rows replace the
 * current list or are appended to it.
 */
class MessageListObserver extends ApiObserver<BaseDataList<MessageRes>> {
    final MessageActivity activity;
            final boolean resetList;
    MessageListObserver(MessageActivity activity, Context mContext, boolean showLoading, boolean resetList) {
        super(mContext, showLoading);
        this.activity = activity;
                this.resetList = resetList;
    }
    @Override
    protected void onSuccess(BaseDataList<MessageRes> response) {
        // Only a response whose offset equals the activity's current page makes this call on the
        // refresh layout.
        if(response.getOffset() == activity.page){
            SmartRefreshLayout viewRefresh = activity.viewRefresh;
            if(viewRefresh!=null) {
                viewRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        // The list is cleared even when the response has no rows, and the adapter is told either
        // way, so a refresh with no rows empties the screen.
        if(resetList)
            activity.messages.clear();
        if(response.getRows()!=null&&response.getRows().size()>0){
            activity.messages.addAll(response.getRows());
        }
        activity.messageAdapter.setItems(activity.messages);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if(activity.viewRefresh!=null) {
            activity.viewRefresh.finishRefresh();
            activity.viewRefresh.finishLoadMore();
        }
    }

    /**
     * Errors end with the same two refresh-layout calls as onComplete. A failed load-more gives
     * back its page, so the next one asks for it again.
     */
    @Override
    public void onError(Throwable e) {
        if(!resetList)
            activity.page--;
        if(activity.viewRefresh!=null) {
            activity.viewRefresh.finishRefresh();
            activity.viewRefresh.finishLoadMore();
        }
    }
}
