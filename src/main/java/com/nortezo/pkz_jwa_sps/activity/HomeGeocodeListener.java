/*
 * Turns a reverse-geocode result into the location label on the home screen's bottom view. A
 * non-empty name of the first area of interest is preferred. Failing that, the formatted address
 * is used if it is present, and otherwise the label keeps its previous text. Forward geocoding
 * results are ignored.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

class HomeGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final HomeActivity activity;

    HomeGeocodeListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any rCode other than 1000 leaves the label untouched.
        if (rCode == 1000) {
            if (result == null
                    || result.getRegeocodeAddress() == null
                    || result.getRegeocodeAddress().getAois().size() <= 0
                    || result.getRegeocodeAddress().getAois().get(0).getAoiName().isEmpty()) {
                // The nulls are checked again because the outer condition may have matched on a
                // null result or a null address.
                if (result != null
                        && result.getRegeocodeAddress() != null
                        && result.getRegeocodeAddress().getFormatAddress() != null) {
                    activity.bottomView.setLocation(result.getRegeocodeAddress().getFormatAddress());
                    Logger.debug("--------" + result.getRegeocodeAddress().getFormatAddress());
                }
            } else {
                activity.bottomView.setLocation(result.getRegeocodeAddress().getAois().get(0).getAoiName());
                Logger.debug("---------" + result.getRegeocodeAddress().getAois().get(0).getAoiName());
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }
}
