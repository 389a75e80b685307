/*
 * Reads the parking, entry time, space number and booking order from the launching Intent in
 * getLayoutId. initView fills the summary labels from them and then asks the server for the
 * booking's cost. Pay-button clicks go to VipBookClickListener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows a booking summary and its price, and submits the vip booking. It expects to be started
 * through start() so that every extra is present.
 */
public class VipBookActivity extends BaseActivity {

	TextView tvVipBookParkingName;
	TextView tvVipBookSpaceNum;
	TextView tvVipBookTime;
	TextView tvVipBookMoney;
	Button btnVipBookPay;
	private Parking parking;
	/**
	 * Both values are shown as received, without parsing.
	 */
	private String enterTime, spaceNum;
	/**
	 * Package-visible so other classes in this package, such as the click listener, can read the
	 * order; its begin date is the start of the costed period.
	 */
	BookingOrderRequest bookingOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected int getLayoutId() {
		setTitle(R.string.payment);
		// When the Intent is null, every extra stays null and initView fails on parking.
		if (getIntent() != null) {
			parking = (Parking) getIntent().getSerializableExtra("parking");
			enterTime = getIntent().getStringExtra("enter_time");
			spaceNum = getIntent().getStringExtra("space_num");
			bookingOrder = (BookingOrderRequest) getIntent().getSerializableExtra("book_order");
		}

		return R.layout.activity_vip_book;
	}

	@Override
	protected void initData() {
		btnVipBookPay.setOnClickListener(new VipBookClickListener(this));
	}

	@Override
	protected void initView() {
		// parking must be non-null here, which start() makes sure of by always putting the extra.
		tvVipBookParkingName.setText(parking.getParkingName());
		tvVipBookSpaceNum.setText(spaceNum);
		tvVipBookTime.setText(enterTime);
		createOrder();
	}

	/**
	 * Puts every extra that getLayoutId reads under the same keys; parking and bookingOrder travel
	 * as Serializable.
	 */
	public static void start(Context context, Parking parking, String enterTime, String spaceNum, BookingOrderRequest bookingOrder){
		Intent intent = new Intent(context, VipBookActivity.class);
		intent.putExtra("parking", parking);
		intent.putExtra("enter_time", enterTime);
		intent.putExtra("space_num", spaceNum);
		intent.putExtra("book_order", bookingOrder);
		context.startActivity(intent);
	}


	private void createOrder() {
		// With no charge rule the cost is never requested, so the money label keeps whatever the
		// layout sets.
		if (!StringUtils.isEmpty(parking.getChargeRuleId())) {
			// The rule id must be a decimal integer string; Integer.valueOf throws
			// NumberFormatException on anything else.
			int ruleId = Integer.valueOf(parking.getChargeRuleId());
			// The cost covers the period from the booking's begin date to the current time. The
			// query runs on an io thread, and the result is delivered on the main thread to
			// VipBookMoneyCallback.
			ApiClient.getInstance().queryChargeCost(
							ruleId, parking.getParkingId(), "auto",
							bookingOrder.getBeginDate(),
							DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"),
							"vipSchedule",null)
					.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new VipBookMoneyCallback(this, this));
		}
	}
}
