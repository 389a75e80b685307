// Stand-in for the AMap Navigation SDK's AMapNaviPath (com.amap.api.navi.model): a calculated route.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> coordList;
    /**
     * Nothing reads this here; the SDK exposes it through getAllLength as route metres.
     */
    private final int allLength;
    private final String labels;
    private final AMapRestrictionInfo restrictionInfo;

    public AMapNaviPath(List<NaviLatLng> coordList, int allLength, String labels, AMapRestrictionInfo restrictionInfo) {
        this.coordList = coordList;
        this.allLength = allLength;
        this.labels = labels;
        this.restrictionInfo = restrictionInfo;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public String getLabels() {
        return labels;
    }

    public AMapRestrictionInfo getRestrictionInfo() {
        return restrictionInfo;
    }
}
