/*
 * Wraps an AMap location client that reports a position every 10 seconds but acts only on the
 * first successful one. On that one it remembers the position, tells an optional callback, stores
 * the city, moves the map camera there at zoom 14 and saves a Location through LocationStore.
 * Later locate() calls just animate the camera back to that position instead of starting the
 * client again. The callback must be set before the first position arrives, because it is never
 * called after that. stop() and destroy() halt and release the client.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

/**
 * description: 定位器
 */
public class LocationTracker implements AMapLocationListener {

    private Context context;
    private LocationCallback callback;
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption clientOption = null;
    private AMap map;
    /**
     * First successful position; null until then, and the only one this class acts on.
     */
    private LatLng lastLatLng;
    boolean enabled=true;

    public LocationTracker(Context context, AMap map) {
        this.context = context;
        this.map = map;
        //初始化定位
        locationClient = new AMapLocationClient(context);
        clientOption = createClientOption();
        //设置定位参数和回调监听
        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(this);
    }

    /**
     * Static, so the same settings can be built without a tracker: high accuracy with GPS
     * preferred, a 30-second network timeout, a 10-second interval, address lookup and continuous
     * updates. setLocationProtocol is a static call on the option class, so its setting is
     * class-wide rather than part of this option object.
     */
    public static AMapLocationClientOption createClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置GPS优先。
        option.setGpsFirst(true);
        //设置联网超时时间（毫秒）。
        option.setHttpTimeOut(30000);
        //设置定位间隔（毫秒）。
        option.setInterval(10000);
        //设置返回地址信息。
        option.setNeedAddress(true);
        //设置是否只定位一次。
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        //设置以http方式连网定位
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //关闭传感器。
        option.setSensorEnable(false);
        //设置WIFI扫描。
        option.setWifiScan(true);
        //设置开启缓存。
        option.setLocationCacheEnable(true);
        //设置语言。
        AMapLocationClientOption.GeoLanguage language = AMapLocationClientOption.GeoLanguage.DEFAULT;
        option.setGeoLanguage(language);
        return option;
    }


    public void destroy() {
        if (null != locationClient) {
            //销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
            clientOption = null;
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * 定位
     */
    public void locate() {
        // Before the first position the client is started with the stored options; once one
        // exists, no new request is made and the camera animates to it at zoom 14.
        if (lastLatLng == null) {
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        } else {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 14));
        }
    }

    public void stop() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            StringBuffer stringBuffer = new StringBuffer();
            // An error code of 0 means success in the AMap location API; any other code is only
            // logged, with its info and detail.
            if (amapLocation.getErrorCode() == 0) {
                Logger.debug(" 当前位置：" + amapLocation.getCity() + " POI    : " + amapLocation.getPoiName() +
                        " 地    址    : " + amapLocation.getAddress() + " 经    度    : " + amapLocation.getLongitude() +
                        " 纬    度    : " + amapLocation.getLatitude());

                // Only the first successful position is handled; later ones, arriving every 10
                // seconds, are logged and otherwise ignored.
                if (lastLatLng == null) {
                    lastLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    if (callback != null) {
                        callback.onLocated(amapLocation.getCity(),amapLocation.getLatitude(),amapLocation.getLongitude(),amapLocation.getPoiName());
                    }
                    // The city is also saved on its own through LoginStateUtil under the key
                    // "city", besides being part of the Location saved below.
                    LoginStateUtil.saveString(context, "city", "city", amapLocation.getCity());
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 14));
                    Location location = new Location();
                    location.setAddress(amapLocation.getAddress());
                    location.setCity(amapLocation.getCity());
                    location.setPoi(amapLocation.getPoiName());
                    location.setLat(amapLocation.getLatitude());
                    location.setLon(amapLocation.getLongitude());
                    LocationStore.saveLocation(context,location);
                }
            } else {
                stringBuffer.append("定位失败" + "\n");
                stringBuffer.append("错误码:" + amapLocation.getErrorCode() + "\n");
                stringBuffer.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                stringBuffer.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
                Logger.debug(stringBuffer.toString());
            }
        }
    }


    public interface LocationCallback {
        void onLocated(String city, double lat, double lng,String title);
    }

}
