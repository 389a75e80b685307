// Stand-in for the AMap Navigation SDK's AMapServiceAreaInfo (com.amap.api.navi.model): a service area on the route. The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
