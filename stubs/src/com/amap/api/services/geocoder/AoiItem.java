// Stand-in for the AMap Search SDK's AoiItem (com.amap.api.services.geocoder): an area of interest
// the geocoded point lies in.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
