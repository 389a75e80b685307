// Stand-in for the AMap Navigation SDK's AmapPageType (com.amap.api.navi): which page the navigation
// component opens on.
package com.amap.api.navi;

public enum AmapPageType {
    NAVI
}
