/*
 * Car-finding map screen built on an AMap map view. It shows the user's location with a styled
 * marker, tracks position through a LocationTracker, and requests the user's running orders to
 * learn where the car is parked. Tapping the navigation text opens ReverseSearchCarActivity with
 * the order when the parking type is "onsize", and RoadsideActivity otherwise, provided a parking
 * address is shown. A parking picked on another screen comes back through onActivityResult and
 * sets that address and type. The map view and tracker follow the activity lifecycle: the tracker
 * is stopped on pause, located again on resume and destroyed along with the map view.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Area;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchCarActivity extends BaseActivity implements INaviInfoCallback {
    String carAddress;
    double carLatitude;
    double carLongitude;
    double localLatitude;
    double localLongitude;
    String localAddress;
    /**
     * Created by initMap and recreated by refreshOverlay when missing; initData, onPause and
     * onDestroy all use it.
     */
    private LocationTracker carOverlay;
    /**
     * Starts true and is set to false only by queryOrderStatus when it gets an empty order number.
     */
    boolean canQuery = true;
    OrderDetail orderDetail;
    /**
     * Becomes true once a parking has come back in onActivityResult.
     */
    private boolean parkingChosen;
    TextureMapView mapview;
    ImageView ivLocation;
    TextView tvLocal;
    TextView tvCarAddress;
    TextView tvShare;
    TextView tvNavi;
    AMap aMap;
    private UiSettings uiSettings;
    /**
     * Blue outline for the location circle, alpha 180 out of 255.
     */
    private static final int LOCATION_STROKE_COLOR = Color.argb(180, 3, 145, 255);
    /**
     * Nearly transparent fill for the same circle, alpha 10 out of 255.
     */
    private static final int LOCATION_FILL_COLOR = Color.argb(10, 0, 0, 180);
    UserInfo userInfo;
    String parkingId;
    Area area;
    /**
     * Set from the returned result data; only the value "onsize" routes navigation to
     * ReverseSearchCarActivity.
     */
    String parkingType;


    /**
     * Fetches the parking area for an order number and delivers it on the main thread to
     * SearchCarAreaSubscriber; an empty number sends no request and clears canQuery instead.
     */
    void queryOrderStatus(String orderNo) {
        if (StringUtils.isEmpty(orderNo)) {
            canQuery = false;
        } else {
            ApiClient.getInstance().getParkingArea(orderNo).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchCarAreaSubscriber(this, this));
        }
    }

    /**
     * Asks for this user's orders with status "running"; SearchCarSpaceSubscriber receives them on
     * the main thread, and userInfo must already be loaded.
     */
    private void loadRunningOrder() {
        ApiClient.getInstance().getAppOrderPage(userInfo.getId(), "running").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchCarSpaceSubscriber(this, this));
    }

    /**
     * Creates the tracker if it is missing, then asks it to locate again; aMap must already be
     * set.
     */
    final void refreshOverlay() {
        if (carOverlay == null) {
            carOverlay = new LocationTracker(this, aMap);
        }
        carOverlay.locate();
    }

    /**
     * The map and its UiSettings are fetched only once, and later calls reuse them. Every call
     * still reapplies the settings and style below.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapview.getMap();
            uiSettings = aMap.getUiSettings();
        }
        // Scale, zoom, compass and my-location controls are all hidden and tilt gestures are
        // turned off.
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setLogoBottomMargin(0);
        uiSettings.setTiltGesturesEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        myLocationStyle.strokeColor(LOCATION_STROKE_COLOR);
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.radiusFillColor(LOCATION_FILL_COLOR);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        // A fresh tracker is created here each time and starts locating, which initData relies on
        // when it sets the tracker's callback.
        carOverlay = new LocationTracker(this, aMap);
        carOverlay.locate();
        loadRunningOrder();
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.reverse_look_car);
        // The stored user is loaded with the application context; its id is what loadRunningOrder
        // sends.
        userInfo = UserStore.loadUser(SLParkingApplication.getAppContext());
        return R.layout.activity_search_car;
    }

    @Override
    protected void initView() {
        initMap();
    }

    @Override
    protected void initData() {
        ivLocation.setOnClickListener(new SearchCarClickListener(this));
        // carOverlay must already exist here, so initMap has to have run first.
        carOverlay.setCallback(new LocationPickedListener(this));

        tvNavi.setOnClickListener(view -> {
            // Navigation is acted on only when ClickGuard.check() allows it.
            if (ClickGuard.check()) {
                // The text is trimmed, so an address of only whitespace counts as no parking
                // chosen.
                String parkingAddr = tvCarAddress.getText().toString().trim();
                if (parkingAddr.isEmpty()) {
                    ToastUtils.showShort(this, getString(R.string.tips_input_parking));
                } else {
                    // Only the exact type "onsize" opens the reverse search screen with
                    // orderDetail; a null or any other type opens RoadsideActivity.
                    if (parkingType != null && parkingType.equals("onsize")) {
                        openActivityWithSerializable(ReverseSearchCarActivity.class, orderDetail);
                    } else {
                        openActivity(RoadsideActivity.class);
                    }
                }
            }
        });

        tvCarAddress.setOnClickListener(new SearchCarParkingClickListener(this));
    }

    /**
     * The navigation callbacks from here on are required by INaviInfoCallback but do nothing, and
     * the three custom-view methods return null.
     */
    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with non-null data is handled; resultCode is not checked, so any
        // returned data is used.
        if (requestCode == 6 && data != null) {
            parkingChosen = true;
            tvCarAddress.setText(data.getStringExtra("parkingName"));
            parkingType = data.getStringExtra("parkingType");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapview must already be bound when super.onCreate returns, since the map view's own
        // lifecycle starts right after.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The tracker is destroyed before the map view, and super.onDestroy runs last; both are
        // null-checked.
        if (carOverlay != null) {
            carOverlay.destroy();
        }
        if (mapview != null) {
            mapview.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location tracking stops on every pause and starts again on resume.
        mapview.onPause();
        // Unlike onDestroy, this has no null check, so carOverlay must already have been created.
        carOverlay.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        // refreshOverlay also recreates the tracker if it is missing before locating again.
        refreshOverlay();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The map view writes its own state into the same bundle.
        mapview.onSaveInstanceState(bundle);
    }
}
