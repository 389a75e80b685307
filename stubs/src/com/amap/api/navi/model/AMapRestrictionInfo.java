// Stand-in for the AMap Navigation SDK's AMapRestrictionInfo (com.amap.api.navi.model): the traffic
// restriction on a route. The stand-in knows no restrictions, so the title is empty.
package com.amap.api.navi.model;

public class AMapRestrictionInfo {
    private final String restrictionTitle;

    public AMapRestrictionInfo(String restrictionTitle) {
        this.restrictionTitle = restrictionTitle;
    }

    public String getRestrictionTitle() {
        return restrictionTitle;
    }
}
