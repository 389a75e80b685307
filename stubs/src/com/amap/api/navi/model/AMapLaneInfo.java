// Stand-in for the AMap Navigation SDK's AMapLaneInfo (com.amap.api.navi.model): the lanes at a junction. The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
