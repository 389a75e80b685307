/*
 * Shows income records for the spaces in a list of OwnParking passed in the launch bundle.
 * getLayoutId sets the title and reads that list. initView turns off pull-to-refresh and
 * load-more, joins the non-empty space ids into one comma-separated string and, if any exist,
 * makes a single query whose result goes to OwnIncomeSubscriber on the main thread.
 * showPopupWindow builds a SpacePopup anchored on the toolbar for the same list, with
 * OwnIncomeInputListener attached.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.IncomeAdapter;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.nortezo.pkz_jwa_sps.view.popup.SpacePopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OwnIncomeActivity extends BaseActivity {
    View toolBar;
    RelativeLayout rlEmptyView;
    EmptyRecylerView rvList;
    SmartRefreshLayout viewRefresh;

    IncomeAdapter adapter;
    private int pageSize = 20;
    private int pageNum = 1;
    List<OwnParking> parkingList;

    void loadIncome(String spaceIds) {
        // querySpaceIncome takes pageSize first, then pageNum, then the joined ids.
        ApiClient.getInstance().querySpaceIncome(pageSize,pageNum, spaceIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OwnIncomeSubscriber(this, this));
    }

    @Override
    protected void initData() {


    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        // With both gestures off, only the single request from initView fills the list, and
        // pageNum stays 1.
        viewRefresh.setEnableRefresh(false);
        viewRefresh.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setEmptyEmpty(rlEmptyView);

        this.adapter = new IncomeAdapter(this);
        rvList.setAdapter(adapter);
        // Skipped when the bundle held no list or an empty one, so no request is made.
        if (parkingList != null && parkingList.size() > 0) {
            String spaceIds = "";
            for (OwnParking item : parkingList) {
                if (StringUtils.isNotEmpty(item.getSpaceId())) {
                    // Example: ids "12", empty and "15" build "12,15,", and the trim below sends
                    // "12,15". If every id is empty, nothing is sent.
                    spaceIds += item.getSpaceId() + ",";
                }
            }
            if (spaceIds.length() > 0) {
                //截取字段末尾的，号
                loadIncome(spaceIds.substring(0, spaceIds.length() - 1));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.income_record);
        // Unchecked cast: the bundle must hold a List of OwnParking or null.
        this.parkingList = (List<OwnParking>) getBundleSerializable();

        return R.layout.activity_common_list;
    }


    public void showPopupWindow() {
        // Does nothing without at least one parking entry.
        if (parkingList != null && parkingList.size() > 0)
            new SpacePopup(this, toolBar, parkingList)
                    .setListener(new OwnIncomeInputListener(this));
    }
}
