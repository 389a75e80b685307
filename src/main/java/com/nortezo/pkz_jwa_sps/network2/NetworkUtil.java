/*
 * Reports whether the device has a connected active network, using the ConnectivityManager
 * obtained from the application instance.
 */
package com.nortezo.pkz_jwa_sps.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nortezo.pkz_jwa_sps.SLParkingApplication;

public class NetworkUtil {
    
    //判断网络是否可用
    public static boolean isNetworkAvailable() {
        NetworkInfo activeNetwork = getActiveNetworkInfo2();
        // Having no active network yields false rather than an error.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo2() {
        // The application context is used, so callers need no Context of their own.
        ConnectivityManager cm = (ConnectivityManager) SLParkingApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        //需要权限： android.Manifest.permission.ACCESS_NETWORK_STATE
        return cm.getActiveNetworkInfo();
    }
}
