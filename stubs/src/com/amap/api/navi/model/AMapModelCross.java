// Stand-in for the AMap Navigation SDK's AMapModelCross (com.amap.api.navi.model): a 3D junction model. The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AMapModelCross {
}
