// Stand-in for the AMap Navigation SDK's AMapNaviInfo (com.amap.api.navi.model): guidance data during navigation (older form). The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AMapNaviInfo {
}
