// Stand-in for the AMap Location SDK's AMapLocationClient (com.amap.api.location): the device's
// location. The position is a setting: setDeviceLocation, or the system properties
// amap.location.latitude / amap.location.longitude, else the Shenzhen Civic Center. The address,
// city and place name come from the nearest place of the search stand-in's table, as AMap's server
// would attach them. Fixes arrive on the main looper: the first right after startLocation(), then
// one each interval until stopLocation() or onDestroy(), or just one with setOnceLocation(true).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiTable;

public class AMapLocationClient {
    private static double deviceLatitude = Double.parseDouble(System.getProperty("amap.location.latitude", "22.543099"));
    private static double deviceLongitude = Double.parseDouble(System.getProperty("amap.location.longitude", "114.057868"));

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentFix(option.needAddress));
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * The setting: where the device is from now on (GCJ-02 degrees).
     */
    public static void setDeviceLocation(double latitude, double longitude) {
        deviceLatitude = latitude;
        deviceLongitude = longitude;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }

    private static AMapLocation currentFix(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(deviceLatitude);
        location.setLongitude(deviceLongitude);
        location.setTime(System.currentTimeMillis());
        if (needAddress) {
            PoiTable.Entry place = PoiTable.nearest(deviceLatitude, deviceLongitude);
            if (place != null) {
                location.city = place.city;
                location.address = place.formatAddress();
                location.poiName = place.name;
            }
        }
        return location;
    }
}
