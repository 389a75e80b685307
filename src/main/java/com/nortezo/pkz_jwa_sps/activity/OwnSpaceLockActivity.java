/*
 * Lists the OwnParking entries passed in the launch bundle with a SpaceLockAdapter.
 * Pull-to-refresh and load-more are off, so the list shows only that data. getLayoutId sets the
 * title and reads the list, initView creates the adapter and fills it, and initData attaches
 * OwnParkingUnlockCallback to item clicks.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.SpaceLockAdapter;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class OwnSpaceLockActivity extends BaseActivity{
    RelativeLayout rlEmptyView;
    EmptyRecylerView rvList;
    SmartRefreshLayout viewRefresh;


    SpaceLockAdapter adapter;
    List<OwnParking> parkingList;
    String parkingId;

    @Override
    protected void initData() {
        // adapter is created in initView, so this needs initView to have run first.
        adapter.setOnItemClickListener(new OwnParkingUnlockCallback(this));
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        viewRefresh.setEnableRefresh(false);
        viewRefresh.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setEmptyEmpty(rlEmptyView);

        this.adapter = new SpaceLockAdapter(this);
        rvList.setAdapter(adapter);
        // A null or empty list leaves the adapter with no items.
        if (parkingList != null && parkingList.size() > 0) {
            adapter.setItems(parkingList);
        }

    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.open_lock_list);
        // Unchecked cast: the bundle must hold a List of OwnParking or null.
        this.parkingList = (List<OwnParking>) getBundleSerializable();

        return R.layout.activity_common_list;
    }



}
