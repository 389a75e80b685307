// Stand-in for the AMap Navigation SDK's AMapNaviCross (com.amap.api.navi.model): a junction enlargement. The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
