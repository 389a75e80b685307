// Stand-in for the AMap Navigation SDK's AMapNaviLocation (com.amap.api.navi.model): the car's position during navigation. The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
