/*
 * Thread that asks the home activity for coarse and fine location permission, passing both in a
 * single array to requestPermissions.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.Manifest;

// 申请地理位置权限线程
class HomeLocationPermissionThread extends Thread{
    final HomeActivity activity;

    HomeLocationPermissionThread(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.requestPermissions(new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        });
    }
}
