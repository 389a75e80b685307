/*
 * Binds the six plate-screen views by resource id into PlateNumberActivity's fields, covering the
 * empty panel, the plate row and the add button, and unbind nulls them when the screen is torn
 * down.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class PlateNumberActivity_ViewBinding implements Unbinder {
	private PlateNumberActivity a;
	public PlateNumberActivity_ViewBinding(PlateNumberActivity target, View source) {
		a = target;
		// Each lookup throws, naming the field, when its id is not in activity_plate_num or the
		// view there has a different class.
		target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
		target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
		target.tvPlateNo = Utils.findRequiredViewAsType(source, R.id.tv_plate_no, "field 'tvPlateNo'", TextView.class);
		target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", LinearLayout.class);
		target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
	}
	@Override
	public void unbind() {
		PlateNumberActivity target = a;
		// Clearing a first turns a repeated unbind into an exception instead of a silent second
		// pass.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		a = null;
		target.tvTxt = null;
		target.rlEmptyView = null;
		target.tvStatus = null;
		target.tvPlateNo = null;
		target.lyRoot = null;
		target.btnAdd = null;
	}
}
