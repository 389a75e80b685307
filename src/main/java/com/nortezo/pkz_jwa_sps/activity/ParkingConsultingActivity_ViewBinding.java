/*
 * Puts the five views of the shared list layout into ParkingConsultingActivity's fields by
 * resource id, and unbind nulls them so the activity holds no view references after teardown.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ParkingConsultingActivity_ViewBinding implements Unbinder {
	private ParkingConsultingActivity a;

	public ParkingConsultingActivity_ViewBinding(ParkingConsultingActivity target, View source) {
		a = target;
		// A lookup throws, naming the field, when the id is not in the layout or the view has
		// another class.
		target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
		target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
		target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EmptyRecylerView.class);
		target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		ParkingConsultingActivity target = a;
		// Because a is cleared before the fields, a second call to unbind throws instead of
		// running again.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		a = null;
		target.imgNoData = null;
		target.tvTxt = null;
		target.rlEmptyView = null;
		target.rvList = null;
		target.viewRefresh = null;
	}
}
