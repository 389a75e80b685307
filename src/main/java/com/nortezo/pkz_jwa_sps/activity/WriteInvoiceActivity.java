/*
 * Lists orders for invoicing in a RecyclerView where items toggle their selection on tap and a
 * checkbox selects or clears all. Pull-to-refresh is disabled, and load-more only waits two
 * seconds before ending the loading state. onViewClicked opens InvoiceOrderActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.InvoiceSelectAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("Registered")
public class WriteInvoiceActivity extends BaseActivity {

	RecyclerView recyclerView;
	CheckBox checkBox;
	TextView nextStep;
	SmartRefreshLayout refreshView;
	TextView orderMoney;

	InvoiceSelectAdapter adapter;
	List<OrderDetail> orderDetails;

	@Override
	protected int getLayoutId() {
		setTitle(R.string.write_order);
		return R.layout.write_invoice;
	}

	@Override
	protected void initData() {
		// Only load-more stays active; its handler loads nothing and just closes the indicator.
		refreshView.setEnableRefresh(false);
		refreshView.setOnLoadMoreListener(refreshLayout -> {
			startRefresh();
		});

		// adapter and orderDetails are created in initView, so initView must already have run when
		// this line executes.
		adapter.setOnItemClickListener((view, item, position) -> {
			// Flips the tapped item's flag; the select-all checkbox is not updated to match.
			orderDetails.get(position).setSelect(orderDetails.get(position).getIsSelect() ? false : true);
			adapter.notifyItemChanged(position);
		});
	}

	@SuppressLint("CheckResult")
	final void startRefresh() {
		// The timer fires once on a background scheduler; observeOn moves the callback to the main
		// thread, where the layout can be touched.
		Observable.timer(2, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(tick -> {
					refreshView.finishRefresh();
					refreshView.finishLoadMore();
				});
	}

	@Override
	protected void initView() {
		adapter = new InvoiceSelectAdapter(this);
		orderDetails = new ArrayList<>();
		// Fills the list with 15 OrderDetail entries built with false, so all start unselected.
		for (int i = 0; i < 15; i++) {
			orderDetails.add(new OrderDetail(false));
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(adapter);
		// The adapter gets the same list instance that the click and checkbox handlers change, so
		// notify calls show their edits.
		adapter.setItems(orderDetails);
		checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				//全选
				for (OrderDetail orderDetail : orderDetails) {
					orderDetail.setSelect(true);
				}
			} else {
				//取消全选
				for (OrderDetail orderDetail : orderDetails) {
					orderDetail.setSelect(false);
				}
			}

			// One full refresh covers the whole list after every item's flag is set.
			adapter.notifyDataSetChanged();
		});
	}

	/**
	 * Takes no View, so it is meant to be called directly rather than as a click listener.
	 */
	public void onViewClicked() {
		openActivity(InvoiceOrderActivity.class);
	}
}
