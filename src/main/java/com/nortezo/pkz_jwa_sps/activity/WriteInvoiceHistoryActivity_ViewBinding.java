/*
 * Looks up WriteInvoiceHistoryActivity's list and refresh layout by id and assigns them to its
 * fields, failing if either is missing or of the wrong type. unbind nulls both fields and may run
 * only once, because a second call throws IllegalStateException.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WriteInvoiceHistoryActivity_ViewBinding implements Unbinder {
  private WriteInvoiceHistoryActivity target;

  public WriteInvoiceHistoryActivity_ViewBinding(WriteInvoiceHistoryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WriteInvoiceHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a later unbind trips the null check.
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
  }
}
