/*
 * Lists past invoices in a RecyclerView inside a SmartRefreshLayout. initView fills the adapter
 * with ten locally built OrderDetail entries. initData makes a row click open
 * WriteInvoiceDetailActivity and sets InvoiceHistoryRefreshListener with pull-to-refresh off.
 * refreshAfterDelay closes both loading indicators two seconds after it is called. The
 * recyclerView and refreshView fields come from WriteInvoiceHistoryActivity_ViewBinding and must
 * be set before initView runs.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.InvoiceHistoryAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("Registered")
public class WriteInvoiceHistoryActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshView;
    InvoiceHistoryAdapter adapter;
    List<OrderDetail> orders;


    @SuppressLint("CheckResult")
    final void refreshAfterDelay() {
        Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    refreshView.finishRefresh();
                    refreshView.finishLoadMore();
                });
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceHistoryAdapter(this);
        orders = new ArrayList<>();
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < 10; i++) {
            orders.add(new OrderDetail(false));
        }
        adapter.setItems(orders);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener((view, item, position) ->
                openActivity(WriteInvoiceDetailActivity.class)
        );
        // Only load-more stays enabled, because the pull-down refresh gesture is turned off.
        refreshView.setEnableRefresh(false);
        refreshView.setOnRefreshLoadMoreListener(new InvoiceHistoryRefreshListener(this));
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.open_invoice_record);
        return R.layout.activity_write_invoice_history;
    }
}
