/*
 * Shows one parking lot's details over a map, plans driving routes to it from the user's location,
 * lets the user switch between them, and can open AMap's navigation page. initView reads the
 * Parking from the bundle and builds the map and location tracker; initData, which needs that map,
 * registers this activity with the shared AMapNavi instance and hooks polyline taps and location
 * updates. When the engine reports init success, onInitNaviSuccess requests routes from
 * startLocation. Each returned path becomes a RouteOverLay in routeOverlays, and selectRoute or
 * onPolylineClick decides which overlay is highlighted and which route id the engine holds as
 * selected.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.RouteOverLay;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("Registered")
public class NavigationRouteActivity extends BaseActivity implements AMapNaviListener, AMap.OnPolylineClickListener, INaviInfoCallback {

    /**
     * These views are assigned by NavigationRouteActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TextureMapView mapView;
    TextView parkingName;
    TextView distance;
    TextView details;
    TextView money;
    TextView parkingType;
    TextView parkingLotDetails;
    Button Navigation;
    Button recommend;

    double x;
    double y;
    String address;


    //导航组件实例
    private AMapNavi naviEngine;

    private AMap aMap;
    private UiSettings uiSettings; // 地图UI操作
    /**
     * Recreated on every initMap call; its location callback is attached separately in initData.
     */
    private LocationTracker mapController; // 定位组件

    private Parking parking;

    /**
     * Keyed by the engine's route id. SparseArray keeps its keys in ascending order, so the keyAt
     * positions used by selectRoute and onPolylineClick follow id order, not the order in which
     * routes were drawn.
     */
    private SparseArray<RouteOverLay> routeOverlays = new SparseArray<RouteOverLay>();
    /**
     * Read without a null check by onInitNaviSuccess and startNavigation, so it must be set before
     * either of them runs.
     */
    Location startLocation;
    private boolean routeReady;
    /**
     * Position, in routeOverlays key order, of the route selectRoute picks next. After any
     * selection it is one past the selected route's position, which is why onPolylineClick
     * compares it with i + 1.
     */
    private int selectedRouteIndex;
    /**
     * Grows by one each time a route is raised, so the most recently highlighted overlay draws
     * above all earlier ones.
     */
    private int nextZIndex = 1;

    @Override
    protected int getLayoutId() {
        // The title is set here as a side effect of the base class asking for the layout id.
        setTitle(R.string.one_key_reserve);
        return R.layout.activity_navigation_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView comes from the view binding, so the views must already be bound when
        // super.onCreate returns, or this call fails.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Checked because the view binding's unbind sets mapView to null.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();

        // 移除事件监听器并释放AMapNavi占用的资源
        routeOverlays.clear();
        naviEngine.removeAMapNaviListener(this);
        naviEngine.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        // 创建导航引擎
        naviEngine = AMapNavi.getInstance(getApplicationContext());

        // 注册监听器
        naviEngine.addAMapNaviListener(this);

        // aMap and mapController are created by initMap, so initView must have run before this
        // method.
        aMap.setOnPolylineClickListener(this);

        //定位回调
        mapController.setCallback(new NavigationRouteLocationListener(this));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The bundle must hold a Parking; any other type fails the cast, and null fails on the
        // next line.
        parking = (Parking) getBundleSerializable();
        parkingName.setText(parking.getParkingName());
        // First-hour price followed by the per-hour suffix string.
        money.setText(parking.getFirstHourPrice() + getString(R.string.hour_price));
        parkingType.setText(getString(R.string.parking_type) + parking.getParkingType());
        // Fills the format string with the total space count first and the remaining count second.
        String str = String.format(getString(R.string.total_space_and_remaining_parking_spaces), parking.getTotalNum(), parking.getLeftNum());
        parkingLotDetails.setText(str);

        initMap();
    }

    private void initMap() {
        // The map and its UI settings are fetched only once, but the settings below are reapplied
        // on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
        }
        uiSettings.setScaleControlsEnabled(false); // 比例尺
        uiSettings.setZoomControlsEnabled(false); // 缩放按钮
        uiSettings.setCompassEnabled(false); // 指南针
        uiSettings.setMyLocationButtonEnabled(false); // Mylocation按钮，即定位回中按钮
        uiSettings.setLogoBottomMargin(0); // LOGO位于地图底部边距
        uiSettings.setTiltGesturesEnabled(false); // 禁止倾斜手势
        aMap.showBuildings(false);
        aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 设置普通地图

        // Locating starts at once; results go to the callback that initData attaches.
        mapController = new LocationTracker(this, aMap);
        mapController.locate();
    }

    /**
     * 计算路线成功
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Each returned id is looked up among all paths the engine holds, and ids with no path are
        // skipped. Every drawRoute call reruns selectRoute, so for three ids drawn in ascending
        // order the selection lands on the first, then the first again, then the second, leaving
        // selectedRouteIndex at 2.
        HashMap<Integer, AMapNaviPath> routeMap = naviEngine.getNaviPaths();

        for (int i = 0; i < routeIds.length; i++) {
            AMapNaviPath path = routeMap.get(routeIds[i]);
            if (path != null) {
                drawRoute(routeIds[i], path);
            }
        }
    }

    /**
     * 导航初始化成功后规划驾车路线
     */
    @Override
    public void onInitNaviSuccess() {
        //起点
        List<NaviLatLng> sList = new ArrayList<>();
        //纬度，经度。
        sList.add(new NaviLatLng(startLocation.getLat(), startLocation.getLon()));
        //终点
        List<NaviLatLng> eList = new ArrayList<>();
        //纬度，经度。
        eList.add(new NaviLatLng(parking.getPointLat(), parking.getPointLng()));

        // Stays 0 if strategyConvert throws, and route planning goes ahead with that value.
        int strategy = 0;
        try {
            //转换规划策略
            strategy = naviEngine.strategyConvert(true, false, false, false, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No waypoints are passed. Results come back through this listener, where only the int[]
        // overload of onCalculateRouteSuccess draws routes.
        naviEngine.calculateDriveRoute(sList, eList, null, strategy);
    }

    /**
     * 绘制路线
     */
    private void drawRoute(int routeId, AMapNaviPath path) {
        routeReady = true;

        // Resets the camera tilt to 0 so the routes are seen flat.
        aMap.moveCamera(CameraUpdateFactory.changeTilt(0));

        // The activity serves as the overlay's Context.
        RouteOverLay routeOverlay = new RouteOverLay(aMap, path, this);

        routeOverlay.setTrafficLine(false);
        routeOverlay.addToMap();
        // A second path under the same id replaces the earlier entry in the array.
        routeOverlays.put(routeId, routeOverlay);
        // Reselects after every added route, which advances the rotation described at selectRoute.
        selectRoute();
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {
    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * Branches on the clicked view's id; an id with no case does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details:
                // Sends the Parking and an empty type string to the detail screen.
                startActivity(new Intent(this, ParkingDetailActivity.class)
                        .putExtra("parking", parking)
                        .putExtra("type", ""));
                break;

            case R.id.Navigation:
                startNavigation();
                break;
        }
    }

    /**
     * 打开导航页面
     */
    private void startNavigation() {
        // Needs startLocation, read here without a check; its POI name becomes the start label.
        LatLng startLatLng = new LatLng(startLocation.getLat(), startLocation.getLon());
        LatLng endLatLng = new LatLng(parking.getPointLat(), parking.getPointLng());
        Poi start = new Poi(startLocation.getPoi(), startLatLng, "");
        Poi end = new Poi(parking.getParkingName(), endLatLng, "");
        // Driving navigation with no waypoint, opened directly on the navigation page, with this
        // activity as that page's INaviInfoCallback.
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        params.setUseInnerVoice(true);//使用发声
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, this);
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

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
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        // 有且只有一条路线时不进行处理
        if (null != routeOverlays && routeOverlays.size() == 1) {
            return;
        }

        // An empty point list gives no position to match, so the tap is ignored.
        List<LatLng> polylineLatLngList = polyline.getPoints();
        if (polylineLatLngList.size() == 0) {
            return;
        }

        //所点击polyline的位置
        LatLng polylineClickP = polylineLatLngList.get(0);

        // Looks for the first overlay with a path point within 0.000001 degrees of latitude and
        // 0.00001 degrees of longitude of that position. For example, a point at (30.0000005,
        // 120.000008) matches a tap at (30.0, 120.0).
        for (int i = 0; i < routeOverlays.size(); i++) {
            int id = routeOverlays.keyAt(i);
            List<NaviLatLng> list = routeOverlays.get(id).getAMapNaviPath().getCoordList();
            for (NaviLatLng p : list) {
                if (Math.abs(p.getLatitude() - polylineClickP.latitude) <= 0.000001 &&
                        Math.abs(p.getLongitude() - polylineClickP.longitude) <= 0.00001) {
                    // When i + 1 equals selectedRouteIndex, the tapped route is the one already
                    // selected.
                    if (i + 1 != selectedRouteIndex) {
                        for (int j = 0; j < routeOverlays.size(); j++) {
                            // Every other route is dimmed to 0.4 opacity, then the tapped route is
                            // made fully opaque and given a fresh top z-index.
                            if (i != j) {
                                int key = routeOverlays.keyAt(j);
                                routeOverlays.get(key).setTransparency(0.4f);
                                routeOverlays.get(id).setZindex(0);
                            }
                        }
                        routeOverlays.get(id).setTransparency(1f);
                        routeOverlays.get(id).setZindex(nextZIndex++);
                        //当有多个路线时，选择路线后需要调用一次
                        naviEngine.selectRouteId(id);
                        // Stored as one past the tapped position in routeOverlays, the same
                        // indexing selectRoute leaves behind.
                        selectedRouteIndex = i + 1;
                        routeReady = true;
                        return;
                    }
                    // 点中的是当前路线，继续检查下一条路线
                    break;
                }
            }
        }
    }

    /**
     * With several routes, takes the route at position selectedRouteIndex in key order, dims all
     * the others, highlights and raises this one, selects it in the engine, then advances the
     * index so the next call takes the following route. A single route is simply selected, with no
     * highlight, toast or index change.
     */
    private void selectRoute() {
        // 只有一条路线时直接选择该路线
        if (routeOverlays.size() == 1) {
            routeReady = true;

            int key = routeOverlays.keyAt(0);
            naviEngine.selectRouteId(key);
        } else {
            //路线对象轮换设定当前路线
            if (selectedRouteIndex >= routeOverlays.size()) {
                selectedRouteIndex = 0;
            }
            int key = routeOverlays.keyAt(selectedRouteIndex);
            //设置所有路线的透明度
            for (int i = 0; i < routeOverlays.size(); i++) {
                int keyOutter = routeOverlays.keyAt(i);
                routeOverlays.get(keyOutter).setTransparency(0.4f);
            }

            RouteOverLay routeOverlay = routeOverlays.get(key);
            if (routeOverlay != null) {
                routeOverlay.setTransparency(1.0f);
                routeOverlay.setZindex(nextZIndex++);
            }
            naviEngine.selectRouteId(key);
            // Shows the labels of the engine's current path right after the selection.
            Toast.makeText(this, getString(R.string.route_label) + naviEngine.getNaviPath().getLabels(), Toast.LENGTH_SHORT).show();

            selectedRouteIndex++;
            routeReady = true;
            // The restriction info must be non-null, since its title is read without a check; a
            // toast appears only for a non-empty title.
            AMapRestrictionInfo info = naviEngine.getNaviPath().getRestrictionInfo();
            if (!TextUtils.isEmpty(info.getRestrictionTitle())) {
                Toast.makeText(this, info.getRestrictionTitle(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
