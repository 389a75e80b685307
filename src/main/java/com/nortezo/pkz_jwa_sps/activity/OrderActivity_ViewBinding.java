/*
 * Assigns the activity's tab layout and view pager from the given root view, throwing if either is
 * missing or has another type. unbind clears both fields once and throws if it is called again.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.google.android.material.tabs.TabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.tabOrderStatus = Utils.findRequiredViewAsType(source, R.id.tab_order_status, "field 'tabOrderStatus'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrderStatus = null;
    target.vpOrder = null;
  }
}
