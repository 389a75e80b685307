/*
 * Lists the user's completed recharge orders in a pull-to-refresh list. initView sets up the list
 * and adapter, then starts a refresh. loadRecords requests the page held in page, 10 orders at a
 * time, for the stored user, and RechargeRecordCallback handles the reply on the main thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.ownparking.RechargeRecordAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity {
    TextView tvTxt;
    ImageView imgNoData;
    RelativeLayout rlEmptyView;
    EmptyRecylerView rvList;
    SmartRefreshLayout viewRefresh;

    RechargeRecordAdapter adapter;
    /**
     * Package-private, like page and adapter, so helper classes in this package can update them.
     */
    List<OrderDetail> orders = new ArrayList<>();
    UserInfo userInfo;
    /**
     * Starts at 1; loadRecords sends it as it is and never changes it.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.recharge_record);

        // Loaded before initView, since loadRecords needs the user's id.
        userInfo = UserStore.loadUser(this);

        return R.layout.activity_common_list;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setEmptyEmpty(rlEmptyView);
        adapter = new RechargeRecordAdapter(this);
        rvList.setAdapter(adapter);

        viewRefresh.setOnRefreshLoadMoreListener(new RechargeRecordRefreshListener(this));
        // Load-more is not offered while the list is too short to fill the screen.
        viewRefresh.setEnableLoadMoreWhenContentNotFull(false);
        // autoRefresh starts a refresh as if the user had pulled, so the first load goes through
        // the refresh listener.
        viewRefresh.autoRefresh();
    }

    @Override
    protected void initData() {

    }

    void loadRecords(boolean needLoading) {
        // Filters by the user id with status "complete" and type "recharge"; needLoading is passed
        // on to the callback.
        ApiClient.getInstance()
                .queryOrdersByStatusAndType(page, 10, userInfo.getId(), "complete", "recharge")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RechargeRecordCallback(this, this, false, needLoading));
    }
}
