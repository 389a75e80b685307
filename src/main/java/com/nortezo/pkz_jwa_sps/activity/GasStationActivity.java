/*
 * Shows a map centred on the user and searches for nearby places of one category within 5000
 * metres of the last stored location. It lists them in a sliding bottom sheet and starts driving
 * navigation to a tapped entry. initView sets up the sheet and list, then initMap prepares the
 * map, starts a LocationTracker and fires the first search. initData needs the adapter and tracker
 * made there, and wires the location, paging and item-click listeners. Results arrive in
 * onPoiSearched, which appends them to items and gives the whole list to the adapter.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.BaseBean;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ownparking.MapBottomAdapter;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class GasStationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, INaviInfoCallback {

    /**
     * Stroke colour of the accuracy circle around the user's position; radiusColor is its fill,
     * with alpha 10 out of 255.
     */
    private static final int routeColor = Color.argb(180, 3, 145, 255);
    private static final int radiusColor = Color.argb(10, 0, 0, 180);

    @BindView(R.id.recycler_view)
    ContentRecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    ScrollLayout scrollView;
    @BindView(R.id.view_refresh)
    SmartRefreshLayout viewRefresh;
    @BindView(R.id.mapView)
    TextureMapView mapView;

    private AMap map;
    private UiSettings uiSettings;
    private LocationTracker locationTracker;
    /**
     * Current result page; onPoiSearched steps it back by one when a page fails.
     */
    int page = 1;
    PoiSearch.Query query;
    PoiSearch poiSearch;
    private Location location;
    private MapBottomAdapter adapter;
    /**
     * Accumulates results across pages, so each successful search adds to what earlier pages
     * returned.
     */
    private List<BaseBean> items;
    double latitude, longitude;
    String keyword;

    /**
     * Category passed to PoiSearch.Query; when getBundleString() is null it keeps its earlier
     * value, which is null on the first search.
     */
    private String poiType;

    private ScrollLayout.OnScrollChangedListener scrollListener = new GasStationScrollListener(this);

    /**
     * Builds a driving route from the stored location to the tapped place and opens the built-in
     * navigation page with its own voice, with this activity as the navigation callback; it relies
     * on location having been loaded by searchPois.
     */
    private void startNavigation(LatLng mDestination, String s) {
        LatLng mStartPoint = new LatLng(location.getLat(), location.getLon());
        Poi mStartPoi = new Poi(location.getPoi(), mStartPoint, "");
        Poi mEndPoi = new Poi(s, mDestination, "");
        AmapNaviParams amapNaviParams = new AmapNaviParams(mStartPoi, null, mEndPoi, AmapNaviType.DRIVER, AmapPageType.NAVI);
        amapNaviParams.setUseInnerVoice(true);
        AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), amapNaviParams, this);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map and its UiSettings are fetched only once, so a repeated call reuses them and
        // only reapplies the settings below.
        if (map == null) {
            map = mapView.getMap();
            Logger.debug("-----------------初始化地图");
            uiSettings = map.getUiSettings();
        }

        uiSettings.setScaleControlsEnabled(false);
        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //指南针
        uiSettings.setCompassEnabled(false);
        //定位按钮
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setLogoBottomMargin(0);

        uiSettings.setTiltGesturesEnabled(false);
        map.setMapType(AMap.MAP_TYPE_NORMAL);

        // Turns on the own-position layer; the style below gives it the gps_point icon and an
        // accuracy circle with stroke width 1 in routeColor, filled with radiusColor.
        map.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));
        myLocationStyle.strokeColor(routeColor);
        myLocationStyle.strokeWidth(1);
        myLocationStyle.radiusFillColor(radiusColor);
        myLocationStyle.myLocationType(6);
        map.setMyLocationStyle(myLocationStyle);
        // The tracker's first position arrives later through its listener, so searchPois, called
        // next, reads whatever location LocationStore already holds rather than this one.
        locationTracker = new LocationTracker(this, map);
        locationTracker.locate();
        searchPois();

    }

    /**
     * 周边搜索
     */
    private void searchPois() {
        location = LocationStore.loadLocation(this);
        if (location != null) {
            // Maps the screen's bundle label to a search category: "洗车行" searches "洗车场", "4S店"
            // searches "汽车销售", and any other label searches "加油站".
            if (getBundleString() != null) {
                poiType = getBundleString().equals("洗车行") ? "洗车场" : getBundleString().equals("4S店") ? "汽车销售" : "加油站";
            }
            // The keyword is empty, so the category alone selects places, and the bound below
            // limits them to a 5000-metre circle around the stored location.
            query = new PoiSearch.Query("", poiType, "");
            // keyWord表示搜索字符串，
            // 第二个参数表示POI搜索类型
            query.setPageSize(10);// 设置每页最多返回多少条poiitem
            query.setPageNum(1);// 设置查第一页
            poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLat(), location.getLon()), 5000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        } else {
            ToastUtils.showShort(this, getString(R.string.tips_err_gps));

        }
    }

    /**
     * 设置滚动条
     */
    private void initScroll() {
        scrollView.setMinOffset(0);
        // The maximum offset is half the screen height and the exit offset is 100 dp; on a screen
        // 1920 pixels high the maximum is 960 pixels.
        scrollView.setMaxOffset((int) (com.zaaach.citypicker.util.ScreenUtil.getScreenHeight(this) * 0.5));
        scrollView.setExitOffset(com.zaaach.citypicker.util.ScreenUtil.dpToPx(this, 100.0F));
        scrollView.setIsSupportExit(true);//是否支持退出
        scrollView.setAllowHorizontalScroll(false);//是否允许横向移动
        scrollView.setOnScrollChangedListener(scrollListener);

        scrollView.setToExit();

        // mutate() gives this view its own drawable state, so making the background fully
        // transparent leaves other views that share the drawable unchanged.
        scrollView.getBackground().mutate().setAlpha(0);//设置透明度
    }

    @SuppressLint("CheckResult")
    final void initEmpty() {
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
    public View getCustomNaviView() {
        return null;
    }

    @Override
    protected void initData() {
        // Needs initView to have run first, because locationTracker and adapter are created there;
        // with refresh disabled, the refresh layout's listener serves load-more only.
        locationTracker.setCallback(new GasStationLocationListener(this));
        viewRefresh.setEnableRefresh(false);
        viewRefresh.setOnRefreshLoadMoreListener(new GasStationRefreshListener(this));

        // Each list item must be a BaseBean; its position and name become the navigation
        // destination.
        adapter.setOnItemClickListener((view, item, position) -> {
            BaseBean list = (BaseBean) item;
            startNavigation(list.getLatLng(), list.getName());

        });
    }

    @Override
    protected void initView() {
        initScroll();
        items = new ArrayList<>();
        adapter = new MapBottomAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        initMap();
    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is used right after super.onCreate, so it must already be bound when that call
        // returns; each lifecycle method passes the event on to the map view.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onInitNaviFailure() {

    }


    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // On success, the pending load-more is closed and each result becomes a BaseBean with
            // its snippet, distance and position. A full page adds up to 10 entries, and the
            // adapter then gets the whole list, not just the new page.
            viewRefresh.finishLoadMore(true);

            for (PoiItem pio : poiResult.getPois()) {
                Logger.debug("latlng-----------------" + pio.getLatLonPoint().getLatitude() + pio.getLatLonPoint().getLongitude());
                items.add(new BaseBean(pio.toString(), pio.getSnippet(), pio.getDistance(), new LatLng(pio.getLatLonPoint().getLatitude(), pio.getLatLonPoint().getLongitude())));
            }
            adapter.setItems(items);
        } else {
            // The failed page is given back, so the next load-more asks for it again.
            page--;
            viewRefresh.finishLoadMore(false);
        }
    }


    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    protected int getLayoutId() {
        // Getting the layout id also sets the screen title to the bundle label, the same label
        // that chose the search category.
        setTitle(getBundleString());
        return R.layout.activity_gas_station;
    }
}
