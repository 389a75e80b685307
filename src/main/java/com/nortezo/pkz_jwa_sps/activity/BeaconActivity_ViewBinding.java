/*
 * Wires BeaconActivity's views. The constructor finds the map, the search box and the result list
 * by id, and sets separate listeners on the clear view and the route view. It keeps both views so
 * that unbind can detach those listeners later. unbind may run only once; it nulls the activity
 * fields and detaches the listeners.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.zalvania.map.map3d.BRTMapView;

/**
 * Binds the map, the search box and the result list of BeaconActivity, and sends the clear and
 * route buttons to onViewClicked. unbind clears the fields and the two click listeners.
 */
public class BeaconActivity_ViewBinding implements Unbinder {
  private BeaconActivity target;

  private View clearView;

  private View routeView;

  public BeaconActivity_ViewBinding(final BeaconActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", BRTMapView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_beacon_search, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_beacon_search, "field 'recyclerView'", RecyclerView.class);
    // The clear view and the route view are kept in fields because unbind needs them to remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_beacon_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new BeaconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_beacon_route, "method 'onViewClicked'");
    routeView = view;
    view.setOnClickListener(new BeaconClickListener2(this, target));
  }

  @Override
  public void unbind() {
    BeaconActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.editText = null;
    target.recyclerView = null;

    // Detaching the listeners drops their reference to the activity, so a view that lives on no
    // longer holds it.
    clearView.setOnClickListener(null);
    clearView = null;
    routeView.setOnClickListener(null);
    routeView = null;
  }
}
