/*
 * Shows ApplyRecordBean rows through a CouponAdapter built with 2, reusing the fragment_coupon
 * layout with its RecyclerView and SmartRefreshLayout. initView seeds three blank records.
 * ExpireCouponRefreshListener replaces or extends the shared list on refresh and load-more, then
 * calls finishRefreshLater, which ends both indicators two seconds later on the main thread. The
 * views come from ExpireCouponFragment_ViewBinding before initView runs.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.nortezo.pkz_jwa_sps.common.BaseFragment;
import com.nortezo.pkz_jwa_sps.ownparking.CouponAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExpireCouponFragment extends BaseFragment {

  RecyclerView recyclerView;

  SmartRefreshLayout refreshView;

  CouponAdapter adapter;

  /**
   * ExpireCouponRefreshListener mutates this list directly and passes the same object back to
   * setItems.
   */
  List<ApplyRecordBean> records;

  @Override
  protected void initView() {

    records=new ArrayList<>();

    adapter =new CouponAdapter(getActivity(),2);

    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    // Three rows of empty strings fill the list before any refresh.
    records.add(new ApplyRecordBean("","",""));
    records.add(new ApplyRecordBean("","",""));
    records.add(new ApplyRecordBean("","",""));
    adapter.setItems(records);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_coupon;
  }

  @Override
  protected void initData() {

    refreshView.setOnRefreshLoadMoreListener(new ExpireCouponRefreshListener(this));
    // Load-more is held back while the rows don't fill the view.
    refreshView.setEnableLoadMoreWhenContentNotFull(false);
  }

  /**
   * Waits two seconds, then calls finishRefresh() and finishLoadMore() on refreshView on the observeOn thread. The
   * subscription is not kept, hence the CheckResult suppression.
   */
  @SuppressLint("CheckResult")
  final void finishRefreshLater() {
    io.reactivex.Observable.timer(2L, TimeUnit.SECONDS)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(tick -> {
          // Both indicators are ended because this helper follows either a refresh or a load-more.
          refreshView.finishRefresh();
          refreshView.finishLoadMore();
        });
  }
}
