/*
 * Checks the map SDK's license file through native calls. isValid asks for a yes or no answer.
 * getExpiryDate turns the native expiry text into a Date.
 */
package app.map.data;

import android.annotation.SuppressLint;

import com.zalvania.mapsdk.swig.IPMapSDKJNI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class SdkLicense {

    static boolean isValid(String securityFilePath, String appId, String appVersion) {
        // Any null argument gives false without making the native call.
        if (securityFilePath == null || appId == null || appVersion == null) {
            return false;
        }

        return IPMapSDKJNI.checkValidity(securityFilePath, appId, appVersion);
    }

    @SuppressLint("SimpleDateFormat")
    static Date getExpiryDate(String securityFilePath, String appId, String appVersion) {
        // The native string is parsed as eight digits in year, month, day order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        String expiryDateString = IPMapSDKJNI.getExpiredDate(securityFilePath, appId, appVersion);
        // A null or empty string, like a parse failure below, yields null, so callers must handle
        // a missing date.
        if (expiryDateString == null || expiryDateString.length() == 0) {
            return null;
        }

        try {
            return sdf.parse(expiryDateString);
        } catch (ParseException ignored) {
            return null;
        }
    }
}
