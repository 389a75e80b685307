/*
 * Feeds CouponFragment's pull-to-refresh. Refresh clears the shared records and adds two fixed
 * sample rows; load-more appends two more. Each then passes the list to the adapter and schedules
 * finishRefreshLater. For example, from the four initial rows, a refresh leaves two, and a
 * following load-more makes four.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;

class CouponRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
  final CouponFragment fragment;

  CouponRefreshListener(CouponFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
    fragment.records.clear();
    fragment.records.add(new ApplyRecordBean("粤B123456","2019-08-21 15:15","短信通知"));
    fragment.records.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
    fragment.adapter.setItems(fragment.records);
    fragment.finishRefreshLater();
  }

  @Override
  public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
    fragment.records.add(new ApplyRecordBean("粤B345678","2019-08-21 15:15","短信通知"));
    fragment.records.add(new ApplyRecordBean("粤B456789","2019-08-21 15:15","手机通知"));
    fragment.adapter.setItems(fragment.records);
    fragment.finishRefreshLater();
  }
}
