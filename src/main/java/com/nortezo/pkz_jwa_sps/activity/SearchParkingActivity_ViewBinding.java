/*
 * Connects SearchParkingActivity to its layout. The constructor looks up seven required views by
 * id in source and casts each into the matching activity field; it attaches no listeners. unbind
 * sets those fields back to null and throws if the bindings were already cleared.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchParkingActivity_ViewBinding implements Unbinder {
  private SearchParkingActivity target;

  /**
   * Each lookup throws, naming the quoted field, when the id is absent from source or the view has
   * another type.
   */
  public SearchParkingActivity_ViewBinding(SearchParkingActivity target, View source) {
    this.target = target;

    target.edtSearchParking = Utils.findRequiredViewAsType(source, R.id.edt_search_parking, "field 'edtSearchParking'", EditText.class);
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvHistory'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search_parking, "field 'rvSearch'", RecyclerView.class);
    target.rvSearchpoi = Utils.findRequiredViewAsType(source, R.id.rv_search_poi, "field 'rvSearchpoi'", RecyclerView.class);
    target.viewRefresh = Utils.findRequiredViewAsType(source, R.id.view_refresh, "field 'viewRefresh'", SmartRefreshLayout.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchParkingActivity target = this.target;
    // target is null only after a previous unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchParking = null;
    target.tvSearchCancel = null;
    target.rvHistory = null;
    target.rvSearch = null;
    target.rvSearchpoi = null;
    target.viewRefresh = null;
    target.llSearchHistory = null;
  }
}
