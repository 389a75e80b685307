/*
 * Binds the eight parking-detail views by resource id into ParkingDetailActivity's fields,
 * including the charge-rule WebView and the navigation button, and unbind nulls them again.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class ParkingDetailActivity_ViewBinding implements Unbinder {
	private ParkingDetailActivity a;

	public ParkingDetailActivity_ViewBinding(ParkingDetailActivity target, View source) {
		a = target;
		// Each lookup throws an exception that names the field when the id is missing or the view
		// has another class. tvTotalSpaceNum is bound to the id tv_parking_total_num.
		target.ivParkingDetail = Utils.findRequiredViewAsType(source, R.id.iv_parking_detail, "field 'ivParkingDetail'", ImageView.class);
		target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_parking_name, "field 'tvParkingName'", TextView.class);
		target.tvParkingAddress = Utils.findRequiredViewAsType(source, R.id.tv_parking_address, "field 'tvParkingAddress'", TextView.class);
		target.tvTotalSpaceNum = Utils.findRequiredViewAsType(source, R.id.tv_parking_total_num, "field 'tvTotalSpaceNum'", TextView.class);
		target.wvRule = Utils.findRequiredViewAsType(source, R.id.wv_parking_detail_rule, "field 'wvRule'", WebView.class);
		target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_parking_space, "field 'tvSpace'", TextView.class);
		target.tvMonthCard = Utils.findRequiredViewAsType(source, R.id.tv_parking_month_card, "field 'tvMonthCard'", TextView.class);
		target.btnNavi = Utils.findRequiredViewAsType(source, R.id.btn_parking_navi, "field 'btnNavi'", Button.class);
	}

	@Override
	public void unbind() {
		ParkingDetailActivity target = a;
		// Clearing a first makes a second unbind call throw.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		a = null;
		target.ivParkingDetail = null;
		target.tvParkingName = null;
		target.tvParkingAddress = null;
		target.tvTotalSpaceNum = null;
		target.wvRule = null;
		target.tvSpace = null;
		target.tvMonthCard = null;
		target.btnNavi = null;
	}
}
