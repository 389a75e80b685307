/*
 * Shows the wallet screen and refreshes it from the server on every resume. It stores the fetched
 * user, reveals the VIP rows and deposit-refund rows when the user's values allow, and loads the
 * deposit price for refunds. Finally it shows the balance from a second user fetch. The row clicks
 * open the month-card, refund and recharge screens, and the integer row shows a not-open toast.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletActivity extends BaseActivity {

	TextView tvBalance;
	TextView tvDeposit;
	TextView tvBack;
	RelativeLayout rlInteger;
	RelativeLayout rlMonthCard;
	Button btnRecharge;

	UserInfo userInfo;

	@Override
	protected int getLayoutId() {
		setTitle(R.string.my_wallet);
		return R.layout.activity_wallet;
	}

	@Override
	protected void initData() {
		// Each row opens its screen directly; none of these clicks checks whether the row is
		// visible.
		rlMonthCard.setOnClickListener(view -> openActivity(MonthCardActivity.class));
		tvBack.setOnClickListener(view -> openActivity(BackDepositActivity.class));
		btnRecharge.setOnClickListener(view -> openActivity(RechargeActivity.class));
		rlInteger.setOnClickListener(view -> {
			ToastUtils.showShort(this, R.string.not_open);
		});
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The stored user supplies the id for the fetch; returning from recharge runs this again,
		// so the balance is refreshed.
		userInfo = UserStore.loadUser(this);
		loadWalletInfo();
	}

	final void loadBalance() {
		// Makes its own getUserInfo call and only shows value.getMoney() formatted with a ¥
		// prefix.
		ApiClient.getInstance().getUserInfo(userInfo.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<UserInfo>(this) {
					@Override
					protected void onSuccess(UserInfo value) {
						tvBalance.setText("¥" + StringUtils.formatMoney(value.getMoney()));
					}
				});
	}

	private void loadWalletInfo() {
		ApiClient.getInstance().getUserInfo(userInfo.getId())
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<UserInfo>(this, false) {
					@Override
					protected void onSuccess(UserInfo value) {
						// Replacing userInfo and the store before loadBalance means the balance
						// fetch uses the fresh id.
						userInfo = value;
						UserStore.saveUser(WalletActivity.this, value);
						// A null or "0" vip level leaves the rows as they were. Rows are only ever
						// made visible here, so a row shown on an earlier resume stays shown.
						if (value.getVipLevel() != null && !value.getVipLevel().equals("0")) {
							rlInteger.setVisibility(View.VISIBLE);
							rlMonthCard.setVisibility(View.VISIBLE);
						}
						// Any refund count other than null or "0" reveals the refund link and
						// deposit label and triggers the config fetch.
						if (value.getRefundCount() != null && !value.getRefundCount().equals("0")) {
							tvBack.setVisibility(View.VISIBLE);
							tvDeposit.setVisibility(View.VISIBLE);
							// The paid deposit is the configured "vip_charge_price".
							ApiClient.getInstance().getParkingConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
									.subscribe(new WalletDepositSubscriber(WalletActivity.this, WalletActivity.this));
						}

						// Runs after every successful fetch, whichever rows were revealed.
						loadBalance();
					}
				});
	}
}
