/*
 * Shows a list of apply records in a RecyclerView inside a pull-to-refresh layout. initView builds
 * the record list and hands it to an ApplyRecordAdapter, initData attaches a refresh and load-more
 * listener, and delayLoad schedules one delayed callback into ApplyRecordTickConsumer. Both views
 * must already be bound before initView or initData run, since each dereferences them.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.ApplyRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 申请记录
 */
@SuppressLint("Registered")
public class ApplyRecordActivity extends BaseActivity {
    RecyclerView recyclerView;

    SmartRefreshLayout viewRefresh;

    ApplyRecordAdapter adapter;

    List<ApplyRecordBean> records;

    @SuppressLint("CheckResult")
    final void delayLoad(){
        Observable.timer(2L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApplyRecordTickConsumer(this));
    }

    @Override
    protected void initData() {
        /*刷新和加载更多监听*/
        viewRefresh.setOnRefreshLoadMoreListener(new ApplyRecordRefreshListener(this));
        // Keeps load-more from triggering when the list is too short to fill the screen.
        viewRefresh.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    protected void initView() {
        // A new list is built on each call, so running initView again replaces the items rather
        // than appending to them.
        records = new ArrayList<>();
        records.add(new ApplyRecordBean("粤B123456", "2019-08-21 15:15", "短信通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));
        records.add(new ApplyRecordBean("粤B234567", "2019-08-21 15:15", "手机通知"));

        adapter = new ApplyRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(records);
    }

    @Override
    protected int getLayoutId() {
        // Sets the screen title as a side effect each time the layout id is requested.
        setTitle(R.string.moving_apply_record);

        return R.layout.activity_apply_record;
    }

}
