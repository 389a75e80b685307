/*
 * Binds OrderFragment's toolbar, empty-state view, list and refresh layout from the given root
 * view by id. unbind nulls those four fields and may succeed only once.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.uiutil.EmptyRecylerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The toolbar is fetched as a plain View with no type check; the other three lookups throw if
    // the view is not of the stated class.
    target.toolBar = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBar'");
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", EmptyRecylerView.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.rlEmptyView = null;
    target.rvList = null;
    target.viewRefresh = null;
  }
}
