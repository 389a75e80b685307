/*
 * Binds OwnIncomeActivity's empty-state view, list, refresh layout and toolbar from the root view
 * by id, and nulls them again in unbind, which throws if run twice. Every id must be present or
 * the constructor throws, and the typed lookups also throw on a class mismatch.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OwnIncomeActivity_ViewBinding implements Unbinder {
  private OwnIncomeActivity target;

  public OwnIncomeActivity_ViewBinding(OwnIncomeActivity target, View source) {
    this.target = target;

    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EmptyRecylerView.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
    // toolBar is the anchor view that OwnIncomeActivity passes to SpacePopup, and it is looked up
    // as a plain View.
    target.toolBar = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
  }

  @Override
  public void unbind() {
    OwnIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmptyView = null;
    target.rvList = null;
    target.viewRefresh = null;
    target.toolBar = null;
  }
}
