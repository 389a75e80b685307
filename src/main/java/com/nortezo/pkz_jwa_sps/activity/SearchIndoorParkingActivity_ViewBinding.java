/*
 * Connects SearchIndoorParkingActivity to its layout. The constructor looks up each required view
 * by id in source, casts it into the activity's field and puts a click listener on the cancel
 * text. unbind reverses this by clearing the fields and that listener, and it throws if called a
 * second time.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class SearchIndoorParkingActivity_ViewBinding implements Unbinder {
  private SearchIndoorParkingActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after target.tvSearchCancel has
   * been set to null.
   */
  private View searchCancelView;

  public SearchIndoorParkingActivity_ViewBinding(final SearchIndoorParkingActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error raised when the id is absent from source.
    target.edtSearchParking = Utils.findRequiredViewAsType(source, R.id.edt_search_parking, "field 'edtSearchParking'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new SearchIndoorClickListener(this, target));
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchIndoorParkingActivity target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchParking = null;
    target.tvSearchCancel = null;
    target.tvNoData = null;
    target.recyclerView = null;
    target.searchHistory = null;

    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
