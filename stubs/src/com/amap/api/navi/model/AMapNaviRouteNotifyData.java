// Stand-in for the AMap Navigation SDK's AMapNaviRouteNotifyData (com.amap.api.navi.model): a route notice. The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
