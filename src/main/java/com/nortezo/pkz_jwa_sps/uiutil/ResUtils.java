package com.nortezo.pkz_jwa_sps.uiutil;

import androidx.core.content.ContextCompat;

import com.nortezo.pkz_jwa_sps.SLParkingApplication;

/**
 * Resource lookups through the application context, for code that holds no Context.
 */
public class ResUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(SLParkingApplication.getAppContext(), colorId);
    }
}
