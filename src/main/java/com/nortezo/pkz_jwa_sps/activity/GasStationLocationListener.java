/*
 * Copies each location fix into the gas-station activity: the first double goes to longitude, the
 * second to latitude and the last string to keyword; the first string is unused.
 */
package com.nortezo.pkz_jwa_sps.activity;

class GasStationLocationListener implements LocationTracker.LocationCallback {
    final GasStationActivity activity;


    GasStationLocationListener(GasStationActivity gasStationActivity) {
        this.activity = gasStationActivity;
    }

    @Override
    public void onLocated(String str, double d, double d2, String str2) {
        this.activity.longitude = d;
        this.activity.latitude = d2;
        this.activity.keyword = str2;
    }
}
