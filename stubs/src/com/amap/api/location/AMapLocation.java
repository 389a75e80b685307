// Stand-in for the AMap Location SDK's AMapLocation (com.amap.api.location): one fix, with the
// address AMap's server attaches to it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** 0 is success. */
    int errorCode = 0;
    String errorInfo = "success";
    String locationDetail = "";
    String city = "";
    String address = "";
    String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }
}
