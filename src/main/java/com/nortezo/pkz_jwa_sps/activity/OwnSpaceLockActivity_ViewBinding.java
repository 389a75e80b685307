/*
 * Copies three views from the inflated layout into OwnSpaceLockActivity's fields by resource id,
 * and unbind sets those fields back to null once the screen no longer needs them.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OwnSpaceLockActivity_ViewBinding implements Unbinder {
	private OwnSpaceLockActivity a;

	public OwnSpaceLockActivity_ViewBinding(OwnSpaceLockActivity target, View source) {
		a = target;
		// Each lookup throws an exception naming the field when the id is missing from the layout
		// or the view has a different type.
		target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EmptyRecylerView.class);
		target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		OwnSpaceLockActivity target = a;
		// Clearing a before the fields are nulled makes a second unbind call throw instead of
		// quietly running again.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		a = null;
		target.rlEmptyView = null;
		target.rvList = null;
		target.viewRefresh = null;
	}
}
