/*
 * ButterKnife view binding for SearchCarActivity: the constructor finds the map view, the location
 * icon and the four text views (local, car address, share, navigation) under the root view and
 * stores them in the activity's fields, and unbind sets all six back to null. Every lookup is
 * required, so a layout missing any id or holding the wrong view type fails while binding, before
 * the activity uses mapview.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.nortezo.pkz_jwa_sps.R;

public class SearchCarActivity_ViewBinding implements Unbinder {
    private SearchCarActivity target;

    public SearchCarActivity_ViewBinding(SearchCarActivity searchCarActivity, View view) {
        this.target = searchCarActivity;
        searchCarActivity.mapview = Utils.findRequiredViewAsType(view, R.id.mapview, "field 'mapview'", TextureMapView.class);
        searchCarActivity.ivLocation = Utils.findRequiredViewAsType(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        searchCarActivity.tvLocal = Utils.findRequiredViewAsType(view, R.id.tv_search_car_local, "field 'tvLocal'", TextView.class);
        searchCarActivity.tvCarAddress = Utils.findRequiredViewAsType(view, R.id.tv_search_car_address, "field 'tvCarAddress'", TextView.class);
        searchCarActivity.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_search_car_share, "field 'tvShare'", TextView.class);
        searchCarActivity.tvNavi = Utils.findRequiredViewAsType(view, R.id.tv_search_car_navi, "field 'tvNavi'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SearchCarActivity searchCarActivity = this.target;
        // The first unbind clears target, so any later call falls through to the exception.
        if (searchCarActivity != null) {
            this.target = null;
            searchCarActivity.mapview = null;
            searchCarActivity.ivLocation = null;
            searchCarActivity.tvLocal = null;
            searchCarActivity.tvCarAddress = null;
            searchCarActivity.tvShare = null;
            searchCarActivity.tvNavi = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
