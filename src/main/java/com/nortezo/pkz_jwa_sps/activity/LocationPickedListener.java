/*
 * Stores a location reported by the location tracker as the search-car screen's car coordinates
 * and address, then shows the address; the type argument is not consulted.
 */
package com.nortezo.pkz_jwa_sps.activity;

class LocationPickedListener implements LocationTracker.LocationCallback {
    final SearchCarActivity activity;

    LocationPickedListener(SearchCarActivity searchCarActivity) {
        activity = searchCarActivity;
    }

    @Override
    public void onLocated(String type, double mLatitude, double mLongitude, String mAddress) {
        activity.carLatitude = mLatitude;
        activity.carLongitude = mLongitude;
        activity.carAddress = mAddress;
        activity.tvLocal.setText(mAddress);
    }
}
