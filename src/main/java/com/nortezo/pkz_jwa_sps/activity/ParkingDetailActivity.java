/*
 * Shows one parking lot that another screen passed in, with its name, address, space counts and an
 * HTML charge rule in a WebView. It also wires the space, month-card and navigation controls.
 * getLayoutId reads the Parking object and a type string from the intent and loads the stored
 * location. initView fills the views from those values. The navigation callbacks required by the
 * interface do nothing here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

public class ParkingDetailActivity extends BaseActivity implements INaviInfoCallback {
	ImageView ivParkingDetail;
	TextView tvParkingName;
	TextView tvParkingAddress;
	TextView tvTotalSpaceNum;
	WebView wvRule;
	TextView tvSpace;
	TextView tvMonthCard;
	Button btnNavi;
	Parking parking;
	String type;
	Location location;

	@Override
	protected void initData() {
		// Each control gets its own listener object, and each listener holds this activity so it
		// can read parking, type and location.
		tvSpace.setOnClickListener(new ParkingDetailClickListener(this));
		tvMonthCard.setOnClickListener(new MonthCardOpenListener(this));
		btnNavi.setOnClickListener(new ParkingDetailNavigateListener(this));
	}

	@Override
	protected void initView() {
		// With no parking extra, every view keeps its layout defaults and the charge rule is not
		// loaded.
		if(parking != null) {
			tvParkingName.setText(parking.getParkingName());
			tvParkingAddress.setText(parking.getParkingAddress());
			// Shows free spaces over total spaces, so 12 free out of 40 prints "12/40".
			tvTotalSpaceNum.setText(parking.getLeftNum() + "/" + parking.getTotalNum());

			if(parking.getChargeRule() != null && !StringUtils.isEmpty(parking.getChargeRule().getWebCode())) {
				String code = parking.getChargeRule().getWebCode();
				// The HTML is passed as a string, and UTF-8 is declared both in the settings and
				// as the load encoding so non-ASCII text renders.
				wvRule.getSettings().setDefaultTextEncodingName("UTF-8");
				wvRule.loadDataWithBaseURL(null, code, "text/html", "UTF-8", null);
			}

			//月租
			if(type.equals("month")) {
				tvSpace.setVisibility(View.GONE);
				tvMonthCard.setVisibility(View.GONE);
				btnNavi.setText(getString(R.string.opening_month_card_1));
			}
			// Only a parking type equal to this literal hides the month card. A null type is
			// checked first and leaves the card alone.
			if(parking.getParkingType() != null && parking.getParkingType().equals("路测")) {
				tvMonthCard.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		setTitle(R.string.parking_detail);
		// initView depends on parking and type being set here before it runs.
		if(getIntent() != null) {
			parking = (Parking)getIntent().getSerializableExtra("parking");
			type = getIntent().getStringExtra("type");
		}

		// The stored location is read once when the layout is chosen, and it is not refreshed
		// while the screen is open.
		location = LocationStore.loadLocation(this);
		return R.layout.activity_parking_detail;
	}

	/**
	 * The navigation callbacks below have empty bodies, so navigation events change nothing on
	 * this screen.
	 */
	@Override
	public void onInitNaviFailure() {

	}

	@Override
	public void onGetNavigationText(String s) {

	}

	@Override
	public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

	}

	@Override
	public void onArriveDestination(boolean b) {

	}

	@Override
	public void onStartNavi(int i) {

	}

	@Override
	public void onCalculateRouteSuccess(int[] ints) {

	}

	@Override
	public void onCalculateRouteFailure(int i) {

	}

	@Override
	public void onStopSpeaking() {

	}

	@Override
	public void onReCalculateRoute(int i) {

	}

	@Override
	public void onExitPage(int i) {

	}

	/**
	 * Returning null means this activity supplies no custom view for the navigation page. The same
	 * holds for the bottom and middle view methods.
	 */
	@Override
	public View getCustomNaviView() {
		return null;
	}

	@Override
	public View getCustomNaviBottomView() {
		return null;
	}

	@Override
	public void onArrivedWayPoint(int i) {

	}

	@Override
	public void onMapTypeChanged(int i) {

	}

	@Override
	public void onScaleAutoChanged(boolean b) {

	}

	@Override
	public View getCustomMiddleView() {
		return null;
	}

	@Override
	public void onNaviDirectionChanged(int i) {

	}

	@Override
	public void onDayAndNightModeChanged(int i) {

	}

	@Override
	public void onBroadcastModeChanged(int i) {

	}

	@Override
	public void onStrategyChanged(int i) {

	}
}
