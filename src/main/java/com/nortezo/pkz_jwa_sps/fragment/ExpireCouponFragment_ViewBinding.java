/*
 * Binds ExpireCouponFragment's recycler_view and refresh_view from the shared coupon layout and
 * nulls them in unbind. They must be bound before initView and initData, which dereference them. A
 * missing or mistyped id makes findRequiredViewAsType throw.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ExpireCouponFragment_ViewBinding implements Unbinder {
  private ExpireCouponFragment target;

  public ExpireCouponFragment_ViewBinding(ExpireCouponFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpireCouponFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
