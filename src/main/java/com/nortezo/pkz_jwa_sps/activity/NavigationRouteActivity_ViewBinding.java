/*
 * Binds NavigationRouteActivity's views from the inflated layout: each required view is found by
 * id and cast to its field's type, and details, Navigation and recommend each get their own click
 * listener built from this binding and the activity. unbind undoes this by nulling every bound
 * field on the activity and detaching the three listeners, and it can run only once.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.nortezo.pkz_jwa_sps.R;

public class NavigationRouteActivity_ViewBinding implements Unbinder {
    private NavigationRouteActivity target;

    private View detailsView;
    private View navigationView;
    private View recommendView;

    public NavigationRouteActivity_ViewBinding(NavigationRouteActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the layout or the view has another type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
        target.parkingName = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'parkingName'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.details, "field 'details' and method 'onViewClicked'");
        target.details = Utils.castView(view, R.id.details, "field 'details'", TextView.class);
        // The raw view is kept so unbind can detach its listener later.
        detailsView = view;
        view.setOnClickListener(new NavigationRouteClickListener(this, target));
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.parkingType = Utils.findRequiredViewAsType(source, R.id.parking_type, "field 'parkingType'", TextView.class);
        target.parkingLotDetails = Utils.findRequiredViewAsType(source, R.id.parking_lot_details, "field 'parkingLotDetails'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.Navigation, "field 'Navigation' and method 'onViewClicked'");
        target.Navigation = Utils.castView(view1, R.id.Navigation, "field 'Navigation'", Button.class);
        navigationView = view1;
        view1.setOnClickListener(new NavigationRouteViewClickListener(this, target));
        View view2 = Utils.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onViewClicked'");
        target.recommend = Utils.castView(view2, R.id.recommend, "field 'recommend'", Button.class);
        recommendView = view2;
        view2.setOnClickListener(new NavigationRouteTapListener(this, target));
    }

    @Override
    public void unbind() {
        NavigationRouteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second call to unbind throws above instead of touching released
        // views.
        this.target = null;

        target.mapView = null;
        target.parkingName = null;
        target.distance = null;
        target.details = null;
        target.money = null;
        target.parkingType = null;
        target.parkingLotDetails = null;
        target.Navigation = null;
        target.recommend = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null at this point.
        detailsView.setOnClickListener(null);
        detailsView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
        recommendView.setOnClickListener(null);
        recommendView = null;
    }
}
