/*
 * Shows the user's plate number, or an empty panel with an add button when none is bound. onResume
 * requests the first page of up to 20 plates for the stored user each time the screen becomes
 * visible. PlateNumListCallback passes the result on. A click on the plate row starts deletion,
 * and notifyPlateChanged broadcasts the change over EventBus.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlateNumberActivity extends BaseActivity {
	TextView tvTxt;
	RelativeLayout rlEmptyView;
	TextView tvStatus;
	TextView tvPlateNo;
	LinearLayout lyRoot;
	Button btnAdd;
	private UserInfo userInfo;
	PlateNum plateNum;

	/**
	 * 显示车牌号
	 */
	void showPlateNumbers(List<PlateNum> data) {
		// Null and empty lists both lead to the empty state, and either branch sets all three
		// views, so the screen never mixes the two states.
		if(data != null && data.size() > 0) {
			rlEmptyView.setVisibility(View.GONE);
			btnAdd.setVisibility(View.GONE);
			lyRoot.setVisibility(View.VISIBLE);
			// Only the first plate is shown, so a second plate returned by the request never
			// appears.
			tvPlateNo.setText(data.get(0).getCarNumber());
		} else {
			rlEmptyView.setVisibility(View.VISIBLE);
			btnAdd.setVisibility(View.VISIBLE);
			lyRoot.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载车牌号
	 */
	private void loadPlateNumbers() {
		// userInfo is set in getLayoutId, and the request uses that user's id.
		ApiClient.getInstance()
			.getPlatePage(1, 20, userInfo.getId())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new PlateNumListCallback(this, this));
	}

	final void notifyPlateChanged() {
		// Subscribers pick out this event by its "change_plate_success" key, and the second
		// argument is sent empty.
		EventBus.getDefault().post(new EventMessage("change_plate_success", ""));
	}

	@Override
	protected void initData() {

		btnAdd.setOnClickListener(new PlateNumberAddListener(this));
		lyRoot.setOnClickListener(new PlateNumberDeleteClickListener(this));
	}

	@Override
	protected void initView() {
		tvTxt.setText(R.string.tips_no_plate);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The request runs on every resume, so the screen shows the current plate after the user
		// returns from adding or deleting one.
		loadPlateNumbers();
	}

	@Override
	protected int getLayoutId() {
		setTitle(R.string.my_plate);
		userInfo = UserStore.loadUser(this);
		return R.layout.activity_plate_num;
	}


}
