/*
 * Shows the app's usage instructions as a vertical list that is filled once. getLayoutId sets the
 * title and the shared list layout. initView turns off pull-to-refresh and load-more, sets up the
 * adapter with an empty-state view, and sends the single request whose subscriber gets this
 * activity. initData then sets the item click listener on the adapter created in initView.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.UseExplainAdapter;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppUseExplainActivity extends BaseActivity {
    ImageView imgNoData;
    TextView tvTxt;
    RelativeLayout rlEmptyView;
    EmptyRecylerView rvList;
    SmartRefreshLayout viewRefresh;

    UseExplainAdapter adapter;


    private void loadExplainList(){
        // Takes no paging arguments, so the whole list comes back in one response.
        ApiClient.getInstance().getInstructionsPage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppUseExplainSubscriber(this,this));
    }






    @Override
    protected int getLayoutId() {
        setTitle(R.string.guide_to_use);

        return R.layout.activity_common_list;
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initView() {
        // With both gestures off, the only data is what loadExplainList delivers.
        viewRefresh.setEnableRefresh(false);
        viewRefresh.setEnableLoadMore(false);

        adapter = new UseExplainAdapter(this);
        LinearLayoutManager ll = new LinearLayoutManager(this);
        ll.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(ll);
        // rlEmptyView is handed to the list before the adapter, so it is already set when the
        // adapter is attached.
        rvList.setEmptyEmpty(rlEmptyView);
        rvList.setAdapter(adapter);


        loadExplainList();


    }


    @Override
    protected void initData() {
        // Relies on initView having created adapter; without it this line would throw a
        // NullPointerException.
        adapter.setOnItemClickListener(new AppUseItemClickListener(this));
    }


}
