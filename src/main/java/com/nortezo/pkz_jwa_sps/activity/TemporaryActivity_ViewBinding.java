/*
 * Connects TemporaryActivity's nine view fields to its layout and attaches a separate
 * click-listener object to each of the eight tappable entries; unbind undoes all of this. Each
 * clickable view is also kept in a private field here, so unbind can still remove its listener
 * after the activity's own fields have been cleared. The constructor needs a layout that contains
 * every id, and unbind can run only once.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class TemporaryActivity_ViewBinding implements Unbinder {
  private TemporaryActivity target;

  /**
   * These private references exist so unbind can detach listeners after it has set the matching
   * activity fields to null.
   */
  private View addCarView;

  private View illegalQueryView;

  private View lineLimitedQueryView;

  private View deductionQueryView;

  private View carMovingView;

  private View carWashShopView;

  private View gasStationView;

  private View shop4sView;

  /**
   * recyclerView is only looked up and assigned. The other eight views each get a field, a saved
   * reference and a listener.
   */
  public TemporaryActivity_ViewBinding(final TemporaryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Splitting the step into findRequiredView and castView lets one View reference be cast for
    // the activity field, saved for unbind and given a listener. A missing id or a view of the
    // wrong type throws, naming the quoted field.
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'onViewClicked'");
    target.addCar = Utils.castView(view, R.id.add_car, "field 'addCar'", RelativeLayout.class);
    addCarView = view;
    // Each entry gets its own listener class and instance, built with this binding and the
    // activity, rather than one shared listener.
    view.setOnClickListener(new TemporaryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.illegal_query, "field 'illegalQuery' and method 'onViewClicked'");
    target.illegalQuery = Utils.castView(view, R.id.illegal_query, "field 'illegalQuery'", LinearLayout.class);
    illegalQueryView = view;
    view.setOnClickListener(new TemporaryViewClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.line_limited_query, "field 'lineLimitedQuery' and method 'onViewClicked'");
    target.lineLimitedQuery = Utils.castView(view, R.id.line_limited_query, "field 'lineLimitedQuery'", LinearLayout.class);
    lineLimitedQueryView = view;
    view.setOnClickListener(new TemporaryTapListener(this,target));
    view = Utils.findRequiredView(source, R.id.deduction_query, "field 'deductionQuery' and method 'onViewClicked'");
    target.deductionQuery = Utils.castView(view, R.id.deduction_query, "field 'deductionQuery'", LinearLayout.class);
    deductionQueryView = view;
    view.setOnClickListener(new TemporaryClickHandler(this,target));
    view = Utils.findRequiredView(source, R.id.car_moving, "field 'carMoving' and method 'onViewClicked'");
    target.carMoving = Utils.castView(view, R.id.car_moving, "field 'carMoving'", LinearLayout.class);
    carMovingView = view;
    view.setOnClickListener(new TemporaryViewTapListener(this,target));
    view = Utils.findRequiredView(source, R.id.car_wash_shop, "field 'carWashShop' and method 'onViewClicked'");
    target.carWashShop = Utils.castView(view, R.id.car_wash_shop, "field 'carWashShop'", LinearLayout.class);
    carWashShopView = view;
    view.setOnClickListener(new TemporaryBackClick(this,target));
    view = Utils.findRequiredView(source, R.id.gas_station, "field 'gasStation' and method 'onViewClicked'");
    target.gasStation = Utils.castView(view, R.id.gas_station, "field 'gasStation'", LinearLayout.class);
    gasStationView = view;
    view.setOnClickListener(new TemporaryDebounceClick(this,target));
    view = Utils.findRequiredView(source, R.id.shop_4s, "field 'shop4s' and method 'onViewClicked'");
    target.shop4s = Utils.castView(view, R.id.shop_4s, "field 'shop4s'", LinearLayout.class);
    shop4sView = view;
    view.setOnClickListener(new TemporaryTapClick(this,target));
  }

  @Override
  public void unbind() {
    TemporaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of repeating
    // the work.
    this.target = null;

    target.recyclerView = null;
    target.addCar = null;
    target.illegalQuery = null;
    target.lineLimitedQuery = null;
    target.deductionQuery = null;
    target.carMoving = null;
    target.carWashShop = null;
    target.gasStation = null;
    target.shop4s = null;

    // Listeners are removed through the saved views, because the activity fields that pointed to
    // them were set to null just above.
    addCarView.setOnClickListener(null);
    addCarView = null;
    illegalQueryView.setOnClickListener(null);
    illegalQueryView = null;
    lineLimitedQueryView.setOnClickListener(null);
    lineLimitedQueryView = null;
    deductionQueryView.setOnClickListener(null);
    deductionQueryView = null;
    carMovingView.setOnClickListener(null);
    carMovingView = null;
    carWashShopView.setOnClickListener(null);
    carWashShopView = null;
    gasStationView.setOnClickListener(null);
    gasStationView = null;
    shop4sView.setOnClickListener(null);
    shop4sView = null;
  }
}
