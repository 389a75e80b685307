// Stand-in for the AMap Navigation SDK's AmapNaviType (com.amap.api.navi): the travel mode.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
