/*
 * Binds the four views that GasStationActivity marks with @BindView by looking each one up by id
 * in the given root view and casting it to the field's type, failing at once if one is missing.
 * unbind clears the references and can run only once: a second call throws IllegalStateException.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.nortezo.pkz_jwa_sps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class GasStationActivity_ViewBinding implements Unbinder {
  private GasStationActivity target;

  public GasStationActivity_ViewBinding(GasStationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ContentRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollLayout.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    GasStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the next unbind finds null and throws.
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.viewRefresh = null;
    target.mapView = null;
  }
}
