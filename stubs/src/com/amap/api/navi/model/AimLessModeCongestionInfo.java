// Stand-in for the AMap Navigation SDK's AimLessModeCongestionInfo (com.amap.api.navi.model): cruise-mode congestion. The stand-in navigation
// never produces one; it names a listener method's parameter.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
