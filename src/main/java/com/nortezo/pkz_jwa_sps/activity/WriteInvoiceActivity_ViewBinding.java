/*
 * Binds WriteInvoiceActivity's views from the inflated layout and undoes this on unbind. The
 * constructor looks up the list, refresh layout, amount text, check box and next-step button by
 * id, failing if one is missing or of the wrong type, and gives the button an
 * InvoiceClickListener. unbind may run once: it nulls the activity's fields and detaches the click
 * listener, and a second call throws IllegalStateException.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WriteInvoiceActivity_ViewBinding implements Unbinder {
  private WriteInvoiceActivity target;

  /**
   * Kept so that unbind can remove the listener after target.nextStep has been cleared.
   */
  private View nextStepView;

  public WriteInvoiceActivity_ViewBinding(final WriteInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new InvoiceClickListener(this, target));
  }

  @Override
  public void unbind() {
    WriteInvoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshView = null;
    target.orderMoney = null;
    target.checkBox = null;
    target.nextStep = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
