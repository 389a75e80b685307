/*
 * Shows invitation records in a RecyclerView inside a refresh layout. getLayoutId sets the title
 * and names the layout. initView puts eleven fixed records into the adapter. initData routes
 * refresh and load-more events to InvitationRecordRefreshListener. delayLoad schedules
 * InvitationRecordRefreshConsumer to run on the main thread two seconds later.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.InvitationRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/***********************邀请记录**************************/

@SuppressLint("Registered")
public class InvitationRecordActivity extends BaseActivity {

    /**
     * Assigned by InvitationRecordActivity_ViewBinding and null until then, so binding must happen
     * before initView and initData dereference these.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout viewRefresh;

    /**
     * Created anew on every initView call and handed to the adapter through setItems.
     */
    List<ApplyRecordBean> applyRecords;
    InvitationRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        // The title is set as a side effect of asking for the layout id.
        setTitle(R.string.invitation_record);
        return R.layout.activity_invitation_record;
    }

    @Override
    protected void initView() {
        applyRecords = new ArrayList<>();
        applyRecords.add(new ApplyRecordBean("粤B123456","2019-08-21 15:15","短信通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        applyRecords.add(new ApplyRecordBean("粤B234567","2019-08-21 15:15","手机通知"));
        adapter = new InvitationRecordAdapter(this);
        // The default LinearLayoutManager lays items out vertically, and it is installed before
        // the adapter and its items.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(applyRecords);
    }

    @Override
    protected void initData() {
        // The refresh listener is registered before viewRefresh.setEnableLoadMoreWhenContentNotFull(false) is applied.
        viewRefresh.setOnRefreshLoadMoreListener(new InvitationRecordRefreshListener(this));
        // With this off, load-more does not trigger while the list is too short to fill the view.
        viewRefresh.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * The listener is delivered on the scheduler from AndroidSchedulers.mainThread() two seconds after the call. The
     * result of subscribe is not kept, hence the CheckResult suppression, and nothing here cancels
     * the timer.
     */
    @SuppressLint("CheckResult")
    final void delayLoad() {
        // Observable.timer emits a single 0L after the delay on RxJava's computation scheduler,
        // and observeOn moves delivery to the main thread.
        Observable.timer(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InvitationRecordRefreshConsumer(this));
    }
}
