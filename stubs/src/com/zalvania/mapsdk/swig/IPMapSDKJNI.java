/*
 * Stand-in for the indoor map SDK's native library (IPMapSDKJNI), which cannot be had. A small
 * Java replacement: the licence functions. The licence check always refuses: no map licence is
 * valid here and every expiry date lies in the past.
 */
package com.zalvania.mapsdk.swig;

public class IPMapSDKJNI {

    /** The expiry date reported for every licence (yyyyMMdd), long past. */
    private static final String EXPIRED_DATE = "20000101";

    /**
     * Always false: the stand-in holds no licence keys.
     */
    public static boolean checkValidity(String securityFilePath, String appId, String appVersion) {
        return false;
    }

    public static String getExpiredDate(String securityFilePath, String appId, String appVersion) {
        return EXPIRED_DATE;
    }
}
