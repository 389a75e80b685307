// Stand-in for the AMap Navigation SDK's AMapCalcRouteResult (com.amap.api.navi.model): the outcome of
// a route calculation; error code 0 is success.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private String errorDetail;
    private int[] routeid = new int[0];

    public AMapCalcRouteResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setRouteid(int[] routeid) {
        this.routeid = routeid;
    }
}
