/*
 * All binding happens in the constructor through ButterKnife's required-view lookups, which fail
 * at once with the quoted field description if an id is missing or the view has the wrong type.
 * The target reference is the state shared by both methods: unbind clears it first and uses it to
 * refuse a second call.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.nortezo.pkz_jwa_sps.R;

/**
 * Binds the activity's fields by view id and routes four clickable views to onViewClicked.
 * unbind() clears all of this again.
 */
public class SelectSpaceNumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; that is how a repeated unbind is detected.
   */
  private SelectSpaceNumActivity target;

  /**
   * This field and the next three keep the clickable views only so that unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View selectBookView;

  private View selectRoadParkingView;

  private View allSpaceView;

  private View detailsView;

  public SelectSpaceNumActivity_ViewBinding(final SelectSpaceNumActivity target, View source) {
    this.target = target;

    View view;
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview_select, "field 'mapview'", TextureMapView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_select_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvEmptyNum = Utils.findRequiredViewAsType(source, R.id.tv_select_empty, "field 'tvEmptyNum'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'llSelectTime'", LinearLayout.class);
    // The clickable view is also kept in its own field so that unbind() can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_select_book, "field 'tvSelectBook' and method 'onViewClicked'");
    target.tvSelectBook = Utils.castView(view, R.id.tv_select_book, "field 'tvSelectBook'", TextView.class);
    selectBookView = view;
    // DebouncingOnClickListener merges taps that come in quick succession, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_road_parking, "field 'tvSelectRoadParking' and method 'onViewClicked'");
    target.tvSelectRoadParking = Utils.castView(view, R.id.tv_select_road_parking, "field 'tvSelectRoadParking'", TextView.class);
    selectRoadParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_all_space is routed to onViewClicked in the same way as the other three views.
    view = Utils.findRequiredView(source, R.id.tv_all_space, "field 'tvAllSpace' and method 'onViewClicked'");
    target.tvAllSpace = Utils.castView(view, R.id.tv_all_space, "field 'tvAllSpace'", TextView.class);
    allSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onViewClicked'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowLocation = Utils.findRequiredViewAsType(source, R.id.tv_now_location, "field 'tvNowLocation'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.time_line = Utils.findRequiredView(source, R.id.time_line, "field 'time_line'");
  }

  @Override
  public void unbind() {
    SelectSpaceNumActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.tvParkingName = null;
    target.tvEmptyNum = null;
    target.tvSelectTime = null;
    target.llSelectTime = null;
    target.tvSelectBook = null;
    target.tvSelectRoadParking = null;
    target.tvAllSpace = null;
    target.tvDetails = null;
    target.tvNowLocation = null;
    target.tvDistance = null;
    target.time_line = null;

    // The listeners are removed after the fields are nulled, reached through the four references
    // kept for this.
    selectBookView.setOnClickListener(null);
    selectBookView = null;
    selectRoadParkingView.setOnClickListener(null);
    selectRoadParkingView = null;
    allSpaceView.setOnClickListener(null);
    allSpaceView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
  }
}
