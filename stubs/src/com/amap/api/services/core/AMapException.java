// Stand-in for the AMap Search SDK's AMapException (com.amap.api.services.core): its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
    /** A query without any of its required fields (the SDK's 1901, invalid parameter). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
