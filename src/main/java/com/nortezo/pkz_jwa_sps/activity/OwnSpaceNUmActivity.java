/*
 * Shows the signed-in user's bound parking spaces as one list with no paging, together with an add
 * button and an empty-state panel. getLayoutId loads the stored user. initView builds the list and
 * adapter and sends one request through ApiClient, and OwnSpaceDataCallback receives its result.
 * initData then wires the add button and item clicks. The methods depend on that order, because
 * the request reads userInfo and initData reads adapter.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.ownparking.OwnParkingAdapter2;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.requestBean.OwnParkingRequest;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OwnSpaceNUmActivity extends BaseActivity {
	ImageView imgNoData;
	TextView tvTxt;
	RelativeLayout rlEmptyView;
	EmptyRecylerView rvList;
	SmartRefreshLayout viewRefresh;
	Button btnAdd;
	OwnParkingAdapter2 adapter;
	UserInfo userInfo;

	/**
	 * 加载用户绑定车位列表
	 */
	private void loadOwnParkingList() {
		OwnParkingRequest request = new OwnParkingRequest();
		// userInfo is filled in getLayoutId, so this request needs that method to have run first.
		request.setPrivateUserId(userInfo.getId());

		// The query runs on the IO scheduler and its result arrives on the main thread, so the
		// callback can update views.
		ApiClient.getInstance()
			.queryPrivateParkings(request)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new OwnSpaceDataCallback(this, this));
	}

	@Override
	protected void initData() {
		btnAdd.setOnClickListener(new OwnSpaceNumClickListener(this));

		// adapter is only created in initView, so this line needs initView to have run before it.
		adapter.setOnItemClickListener(new OwnSpaceClickListener(this));
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void initView() {

		tvTxt.setText(R.string.tips_no_space);
		btnAdd.setVisibility(View.VISIBLE);
		// Refresh and load-more are both turned off, so the user has no gesture on this screen to
		// reload the list or page it.
		viewRefresh.setEnableRefresh(false);
		viewRefresh.setEnableLoadMore(false);

		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(OrientationHelper.VERTICAL);

		rvList.setLayoutManager(manager);
		rvList.setEmptyEmpty(rlEmptyView);

		adapter = new OwnParkingAdapter2(this);
		rvList.setAdapter(adapter);
		loadOwnParkingList();
	}

	@Override
	protected int getLayoutId() {
		setTitle(R.string.my_space);
		userInfo = UserStore.loadUser(this);
		return R.layout.activity_common_list;
	}


}
