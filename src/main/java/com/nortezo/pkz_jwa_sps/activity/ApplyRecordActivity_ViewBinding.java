/*
 * Sets an ApplyRecordActivity's recycler and refresh-layout fields from views found by id in the
 * source view, throwing IllegalStateException if either is missing or mistyped; unbind clears them
 * and may run only once.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApplyRecordActivity_ViewBinding implements Unbinder {
  private ApplyRecordActivity target;

  public ApplyRecordActivity_ViewBinding(ApplyRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRecordActivity target = this.target;
    // Only one unbind is allowed per binding, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.viewRefresh = null;
  }
}
