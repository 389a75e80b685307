/*
 * Lists parking advisory entries from ApiClient in pages of six with a fixed sort key. initView
 * builds the list, requests page 1 through ParkingConsultingLoadCallback and sets item clicks.
 * initData attaches a load-more listener, which advances pageNum and hands the next page to
 * ParkingConsultingRefreshCallback. pageNum is the only paging state, and it only ever grows.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ownparking.ParkingConsultingAdapter;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ParkingConsultingActivity extends BaseActivity {
	ImageView imgNoData;
	TextView tvTxt;
	RelativeLayout rlEmptyView;
	EmptyRecylerView rvList;
	SmartRefreshLayout viewRefresh;

	/**
	 * Page size and sort key are sent with every page request, and pages count from 1.
	 */
	private static int PAGE_SIZE = 6;
	private static String sortOrder = "y";
	private int pageNum = 1;
	ParkingConsultingAdapter adapter;

	private void loadParkingList() {
		ApiClient.getInstance()
			.getParkingAdvisoryPage(pageNum, PAGE_SIZE, sortOrder)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ParkingConsultingLoadCallback(this, this));
	}

	/**
	 * 加载下一页
	 */
	private void loadNextPage() {
		// pageNum is increased before the request is built, so the first load-more asks for page 2
		// with 6 rows. The running counter keeps each later call moving one page forward.
		ApiClient.getInstance()
			.getParkingAdvisoryPage(++pageNum, PAGE_SIZE, sortOrder)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new ParkingConsultingRefreshCallback(this, this));
	}

	@Override
	protected void initData() {
		viewRefresh.setOnLoadMoreListener(refreshLayout -> loadNextPage());
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void initView() {

		viewRefresh.setEnableRefresh(false);
		// Load-more starts off, so the listener from initData fires only after load-more has been
		// enabled.
		viewRefresh.setEnableLoadMore(false);
		adapter = new ParkingConsultingAdapter(this);

		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(OrientationHelper.VERTICAL);

		rvList.setLayoutManager(manager);
		rvList.setEmptyEmpty(rlEmptyView);
		rvList.setAdapter(adapter);

		// The request is asynchronous, so setting the item listener right after it still takes
		// effect before any rows can be tapped.
		loadParkingList();

		adapter.setOnItemClickListener(new ParkingItemClickListener(this));
	}


	@Override
	protected int getLayoutId() {
		setTitle(R.string.parking_consulting);
		return R.layout.activity_common_list;
	}



}
