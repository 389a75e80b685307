/*
 * Lists a user's orders in a pull-to-refresh, load-more list, optionally filtered by status.
 * newInstance stores a tab index in the arguments, and getLayoutId loads the stored user, maps
 * that index to a status string and registers the fragment with EventBus. initView builds the list
 * and starts an automatic refresh through OrderFragmentRefreshListener. loadData requests one page
 * using pageNum, pageSize, the user id and status, and OrderFragmentLoadSubscriber receives the
 * result on the main thread. A "refresh_data" event on EventBus resets paging and reloads.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseFragment;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.OrderAdapter;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends BaseFragment {
    View toolBar;
    RelativeLayout rlEmptyView;
    EmptyRecylerView rvList;
    SmartRefreshLayout viewRefresh;
    OrderAdapter adapter;

    UserInfo userInfo;
    /**
     * Paging starts at 1 and is set back to 1 before an event-driven reload.
     */
    int pageNum = 1;
    private int pageSize = 20;
    private String status;
    List<OrderDetail> orderList = new ArrayList<>();
    private int index;

    /**
     * The index picks the status filter in getLayoutId: 1 gives "running", 2 gives "complete", and
     * any other value leaves status null.
     */
    public static OrderFragment newInstance(int index) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The query runs on the io scheduler, and results are delivered on the main thread so the
     * subscriber can touch views. refresh is only passed through to the subscriber, and the page
     * sent is pageNum as it stands at call time. userInfo must already be loaded, which
     * getLayoutId does.
     */
    void loadData(final boolean refresh) {
        ApiClient.getInstance().queryOrdersByStatus(pageNum, pageSize, userInfo.getId(),status).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderFragmentLoadSubscriber(this,getActivity(),false,refresh));
    }

    @Override
    protected void initListener() {
        // adapter is created in initView, so this needs initView to have run first or it fails on
        // null.
        adapter.setOnItemClickListener(new OrderFragmentItemClickListener(this));
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        toolBar.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setEmptyEmpty(rlEmptyView);

        this.adapter = new OrderAdapter(getActivity());
        rvList.setAdapter(adapter);

        viewRefresh.setOnRefreshLoadMoreListener(new OrderFragmentRefreshListener(this));
        // Load-more stays off while the list does not fill the screen, so a short first page does
        // not set off a second request.
        viewRefresh.setEnableLoadMoreWhenContentNotFull(false);
        // This is the only place in the setup that starts the first load.
        viewRefresh.autoRefresh();

    }

    @Override
    protected int getLayoutId() {
        userInfo = UserStore.loadUser(getActivity());
        // This registration is paired with the unregister in onDestroy, not onDestroyView, so
        // events still arrive after the view is gone while the fragment exists.
        EventBus.getDefault().register(this);

        if(getArguments() != null){
            index = getArguments().getInt("index");
            // With no arguments, or an index of 0, status stays null and is passed to the query
            // unchanged.
            if(index > 0){
                switch (index){
                    case 1:
                        status = "running";
                        break;
                    case 2:
                        status = "complete";
                        break;
                }
            }
        }

        return R.layout.activity_common_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void push(Object event) {
        // Only an event named "refresh_data" causes a reload; it restarts at page 1 and calls
        // loadData(true).
        EventMessage messageObj = (EventMessage) event;
        Logger.debug("zhangsan ===>事件");
        if (messageObj.getEvent().equals("refresh_data")) {
            Logger.debug("zhangsan ===>判断事件成功");
            pageNum = 1;
            loadData(true);
        }
    }
}
