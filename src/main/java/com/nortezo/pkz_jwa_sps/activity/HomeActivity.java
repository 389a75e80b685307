/*
 * Runs the app's home screen: an AMap map of nearby parking with a type filter, a side drawer of
 * account and service links, and a bar for the user's running order. initView loads the stored
 * user and token and builds the map and locator. initData then attaches listeners to those
 * objects, so it depends on them already existing. Each location fix fills latitude, longitude and
 * the address. loadParkingList sends those coordinates with the selected type, and
 * addParkingMarker turns one Parking into a priced marker. Running-order data comes through
 * loadRunningOrder or requestRunningOrder; resume, EventBus messages and the bottom view's refresh
 * all reload it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.PlateNumAdapter;
import com.nortezo.pkz_jwa_sps.requestBean.NearByParkingRequest;
import com.nortezo.pkz_jwa_sps.requestBean.RunningOrderRequest;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.BitmapUtils;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.CircleImageView;
import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;
import com.nortezo.pkz_jwa_sps.view.popup.ClickPopup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    private final static int strokeColor = Color.argb(180, 3, 145, 255);// 边框
    private final static int fillColor = Color.argb(10, 0, 0, 180);//填充颜色
    ImageView ivLocation;
    RadioGroup rgType;
    RadioButton rbTypeAll;
    RadioButton rbTypeShare;
    RadioButton rbTypePile;
    RadioButton rbTypeNormal;
    RadioButton rbTypeVip;
    LinearLayout gasStation;
    RelativeLayout rlContent;
    RelativeLayout rlParking;
    RelativeLayout invitationCourtesy;
    RelativeLayout rlReadme;
    LinearLayout rlOrder;
    LinearLayout carWashShop;
    LinearLayout senselessPayment;
    LinearLayout shop4s;
    LinearLayout deductionQuery;
    LinearLayout lineLimitedQuery;
    LinearLayout illegalQuery;
    LinearLayout carMoving;
    View homeService;
    View homeVip;
    TextView toolbarTitle;
    RelativeLayout toolbarMid;
    RelativeLayout rlHomeMap;
    RelativeLayout rlHomePopGetcar;
    RelativeLayout rlPlateNum;
    LinearLayout rlWallet;
    RelativeLayout rlSecurity;
    LinearLayout llRunningOrder;
    CircleImageView ivHead;
    TextView tvName;
    LinearLayout lyMine;
    TextView tvVipLev;
    RelativeLayout questionFeedback;
    ImageView ivVip;
    DrawerLayout drawerLayout;
    private TextView vipAccountView;
    private TextView vipApplyView;
    private ClickPopup dialog;
    TextView tvOrderTime;

    /**
     * Set by the locator callback; both stay 0 until the first fix, and loadParkingList treats a 0
     * in either as not located and sends no request.
     */
    double latitude;
    double longitude;
    String cityCode;
    private String currentAddress;
    UserInfo userInfo;

    private AutoToken autoToken;
    List<Parking> parkingList;
    String runningOrderNo;
    OrderDetail orderDetail;

    Disposable timerDisposable;
    TextView tvTime;

    ImageView ivSpace;
    TextView text;
    LinearLayout addCar1;
    RelativeLayout addCar;
    TextView tvHomeVipAccount;
    TextView tvHomeVipApply;

    /**
     * True until the first location fix; that fix triggers the first running-order load, and
     * onResume reloads only once this has turned false.
     */
    private boolean firstLoad = true;
    /**
     * Filter value passed to loadParkingList: all, chargePile, common, private or vip, set by the
     * radio group listener and by refreshUserInfo.
     */
    String selectedType = "all";


    AMap aMap;
    TextureMapView mapview;
    private UiSettings uiSettings;
    private LocationTracker locator;

    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    //车牌列表
    List<PlateNum> plateNumList;
    PlateNumAdapter adapter;
    /**
     * Together with selectedPlate, decides whether the own-space button opens ReserveActivity or
     * the add-car prompt.
     */
    boolean isPlate;
    PlateNum selectedPlate;

    long lastRequestTime = 0;

    private Marker centerMarker = null;

    float zoomLevel = 14;
    /**
     * When non-null, each parking marker added is followed by a center pin drawn at this
     * position's target.
     */
    CameraPosition cameraPosition;

    private GeocodeSearch geocodeSearch;

    private String currentCityName = "";
    private List<com.zaaach.citypicker.model.HotCity> cityList;
    PoiSearch.Query poiQuery;
    PoiSearch poiSearch;

    //城市选择
    private CityPicker cityPicker;

    HomeBottomView bottomView;

    /**
     * Anchors the pin at its bottom center on the camera target, then places it by screen pixels,
     * which in AMap ties it to that screen point so it stays put while the map pans.
     */
    private void showCenterMarker(CameraPosition cameraPosition) {
        LatLng latlng = cameraPosition.target;
        Point curScreenPosition = aMap.getProjection().toScreenLocation(latlng);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_center)));
        centerMarker.setPositionByPixels(curScreenPosition.x, curScreenPosition.y);
    }

    /**
     * Renders the view_marker layout into a bitmap and places it at the lot's coordinates, storing
     * the Parking on the marker so the click listener can read it back.
     */
    void addParkingMarker(Parking parking) {
        View convertView = View.inflate(HomeActivity.this, R.layout.view_marker, null);
        ImageView iv_marker_background = (ImageView) convertView.findViewById(R.id.iv_marker_background);
        TextView tv_marker_price = (TextView) convertView.findViewById(R.id.tv_marker_price);

        // DecimalFormat rounds the price half-even to a whole number, which is parsed back to
        // Float, so "12.6" shows ¥13.0 and "12.5" shows ¥12.0; a null price shows ¥0.
        tv_marker_price.setText(parking.getFirstHourPrice() != null ? "¥" + Float.valueOf(new DecimalFormat("##0").format(Float.valueOf(parking.getFirstHourPrice()))) : "¥" + "0");
        // Only lots typed 室内 get an occupancy icon; any other or null type gets the roadside icon
        // with the base color.
        if (parking.getParkingType() != null && parking.getParkingType().equals("室内")) {
            // With an empty leftNum, the layout's default background and text color stay as they
            // are.
            if (StringUtils.isNotEmpty(parking.getLeftNum())) {
                if (Integer.valueOf(parking.getLeftNum()) == 0) {
                    iv_marker_background.setBackground(getResources().getDrawable(R.mipmap.ic_marker_empty));
                    tv_marker_price.setTextColor(getResources().getColor(R.color.txt_white_color));
                } else if (Integer.valueOf(parking.getLeftNum()) * 100 / Integer.valueOf(parking.getTotalNum()) >= 20) {
                    iv_marker_background.setBackground(getResources().getDrawable(R.mipmap.ic_marker_full));
                    tv_marker_price.setTextColor(getResources().getColor(R.color.base_color));
                } else {
                    iv_marker_background.setBackground(getResources().getDrawable(R.mipmap.ic_marker_litter));
                    tv_marker_price.setTextColor(getResources().getColor(R.color.txt_red_color));
                }
            }
        } else {
            //收费路段显示
            iv_marker_background.setBackground(getResources().getDrawable(R.mipmap.roadside));
            tv_marker_price.setTextColor(getResources().getColor(R.color.base_color));
        }
        //将convertView转成Bitmap
        Bitmap bitmap = BitmapUtils.captureView(convertView);

        LatLng latlng = new LatLng(parking.getPointLat(), parking.getPointLng());
        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latlng).draggable(false);
        aMap.addMarker(markerOptions).setObject(parking);
        if (cameraPosition != null) {
            showCenterMarker(cameraPosition);
        }
    }

    /**
     * Sets the VIP or normal badge, avatar and mobile in the drawer. When the VIP tab is checked,
     * it also chooses between the map and the VIP application panel.
     */
    private void refreshUserInfo(UserInfo userInfo) {
        if (StringUtils.isEqual(userInfo.getUserType(), "vip")) {
            tvVipLev.setText(getString(R.string.vip_user));
            ivVip.setImageResource(R.mipmap.img_vip_user);
        } else {
            tvVipLev.setText(getString(R.string.common_user));
            ivVip.setImageResource(R.mipmap.img_normal_user);
        }
        if (userInfo.getAttr1() != null) {
            // Both disk and memory caching are off, so a changed picture at the same address is
            // fetched again instead of served from cache; icon_def_head shows until it loads.
            Glide.with(getApplicationContext())
                    .load(userInfo.getAttr1())
                    .apply(new RequestOptions().placeholder(R.mipmap.icon_def_head).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true))
                    .into(ivHead);
        }
        tvName.setText(userInfo.getMobile());
        // Acts only on the VIP tab. A VIP user gets the map and a vip parking load; anyone else
        // gets the homeVip panel with their mobile shown as the account.
        if (rbTypeVip.isChecked()) {
            if (StringUtils.isEqual(userInfo.getUserType(), "vip")) {
                rlHomeMap.setVisibility(View.VISIBLE);
                homeService.setVisibility(View.GONE);
                homeVip.setVisibility(View.GONE);

                selectedType = "vip";
                loadParkingList(selectedType);
            } else {
                rlHomeMap.setVisibility(View.GONE);
                homeService.setVisibility(View.GONE);
                homeVip.setVisibility(View.VISIBLE);
                vipAccountView.setText(userInfo.getMobile());
            }
        }
    }

    /**
     * Maps the filter onto the request's two fields and posts a nearby query;
     * HomeParkingSubscriber receives the result on the main thread.
     */
    void loadParkingList(String parkingType) {
        NearByParkingRequest nearByCarRequest = new NearByParkingRequest();
        nearByCarRequest.setLatitude(latitude);
        nearByCarRequest.setLongitude(longitude);

        // all sends both fields empty. chargePile sends an empty space type with y. Any other
        // value becomes the space type with n, so vip yields spaceType vip and chargePile n.
        if (StringUtils.isEqual(parkingType, "all")) {
            nearByCarRequest.setSpaceType("");
            nearByCarRequest.setChargePile("");
        } else {
            if (StringUtils.isEqual(parkingType, "chargePile")) {
                nearByCarRequest.setSpaceType("");
                nearByCarRequest.setChargePile("y");
            } else {
                nearByCarRequest.setSpaceType(parkingType);
                nearByCarRequest.setChargePile("n");
            }


        }

        // A position exactly on the equator or prime meridian is also treated as not yet located.
        if (nearByCarRequest.getLatitude() != 0 && nearByCarRequest.getLongitude() != 0) {
            ApiClient.getInstance()
                    .queryNearbyParking(nearByCarRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeParkingSubscriber(this, HomeActivity.this));
        }
    }

    /**
     * Queries the user's reservations with status running, handled by ParkingOrderSubscriber;
     * autoToken must already be loaded, as initView does.
     */
    private void loadRunningOrder() {
        ApiClient.getInstance()
                .queryReservation(autoToken.getUserId(), "running")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ParkingOrderSubscriber(this, HomeActivity.this));
    }

    /**
     * Fetches page 1, up to 20 plates, for the current user into PlateNumCallback2; userInfo must
     * be loaded first, as initView does just before calling it.
     */
    private void loadOrders() {
        ApiClient.getInstance()
                .getPlatePage(1, 20, userInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlateNumCallback2(this, HomeActivity.this));
    }

    public void openDrawer() {
        drawerLayout.openDrawer(3);
    }

    /**
     * Reads vipApplyView, locator and aMap, which initView and initMap create, so calling this
     * before them would fail on null.
     */
    @Override
    protected void initData() {
        // Loaded once here and attached as the toolbar title's right-hand arrow each time an
        // address arrives.
        Drawable drawable = getResources().getDrawable(R.mipmap.to_down);
        vipApplyView.setOnClickListener(v -> {
            openActivity(ApplyVipActivity.class);
        });
        // Every fix replaces the coordinates, city code and title. Only the first fix also loads
        // the running order; later reloads come from onResume, events and the bottom view.
        locator.setCallback((addr, wgs84Lat, wgs84Lng, cityCode) -> {
            latitude = wgs84Lat;
            longitude = wgs84Lng;
            this.cityCode = cityCode;

            currentAddress = addr;
            toolbarTitle.setText(currentAddress);
            toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            if (firstLoad) {
                firstLoad = false;
                loadRunningOrder();
            }
        });

        // Shows the map and hides the VIP panel first; the VIP case then calls refreshUserInfo,
        // which can hide the map again for a non-VIP user.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            rlHomeMap.setVisibility(View.VISIBLE);
            homeVip.setVisibility(View.GONE);
            switch (checkedId) {
                case R.id.home_rb_type_pile:
                    selectedType = "chargePile";
                    break;
                case R.id.home_rb_type_normal:
                    selectedType = "common";
                    break;
                case R.id.home_rb_type_share:
                    selectedType = "private";
                    break;
                case R.id.home_rb_type_vip:
                    refreshUserInfo(userInfo);
                    break;
                case R.id.home_rb_type_all:
                    selectedType = "all";
                    break;
            }

            // Skips the load only when the type is vip and the user is not a VIP. For the VIP tab,
            // refreshUserInfo sets the type only for VIP users; otherwise selectedType still holds
            // the earlier tab's value here.
            if (!StringUtils.isEqual(selectedType, "vip") || StringUtils.isEqual(userInfo.getUserType(), "vip")) {
                loadParkingList(selectedType);
            }
        });

        // Opens space selection only when no order is running and the marker carries a Parking,
        // which the center pin does not. Returning false leaves the click unconsumed, so the map's
        // default marker handling still runs.
        aMap.setOnMarkerClickListener(marker -> {
            if (StringUtils.isEmpty(runningOrderNo) && marker.getObject() != null) {
                Parking parking = (Parking) marker.getObject();
                SelectSpaceNumActivity.start(HomeActivity.this, parking, selectedType);
            }
            return false;
        });

        aMap.setOnCameraChangeListener(new HomeCameraChangeListener(this));

        // The bottom view's refresh callback re-requests a location fix and reloads the running
        // order.
        bottomView.setBottomViewRefreshListener(() -> {
            refreshLocation();
            loadRunningOrder();
        });
    }

    private void refreshLocation() {
        locator.locate();
    }

    /**
     * Fetches the map and its UI settings only on the first call. It then applies control, gesture
     * and my-location styling and creates the locator that initData and refreshLocation use.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapview.getMap();
            uiSettings = aMap.getUiSettings();
        }

        uiSettings.setScaleControlsEnabled(false);// 比例尺
        uiSettings.setZoomControlsEnabled(false); // +-缩放按钮
        uiSettings.setCompassEnabled(false);      //指南针
        uiSettings.setMyLocationButtonEnabled(false);//显示默认的定位按钮
        uiSettings.setLogoBottomMargin(-60);//隐藏logo
        aMap.setOnMapLoadedListener(new HomeMapLoadedListener(this));

        uiSettings.setTiltGesturesEnabled(false);//禁止地图倾斜，场地地图

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 矢量地图模式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(strokeColor);// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(fillColor);// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // The locator takes the map, so it can only be built once aMap exists; locate starts the
        // first fix immediately.
        locator = new LocationTracker(this, aMap);
        locator.locate();
    }

    /**
     * Shows the running-order bar and starts a one-second interval whose first tick is immediate,
     * delivered to TimerObserver on the main thread. The null check stops a second call from
     * starting another timer once one is subscribed.
     */
    @SuppressLint("CheckResult")
    final void startRunningOrderTimer() {
        if (timerDisposable == null) {
            llRunningOrder.setVisibility(View.VISIBLE);
            // Drawable alpha runs 0 to 255, so 200 leaves the bar slightly see-through.
            llRunningOrder.getBackground().setAlpha(200);
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                        // doOnSubscribe stores the handle at subscription, before any tick, so the
                        // guard above and onDestroy can see it.
                        timerDisposable = disposable;
                    })
                    .subscribe(new TimerObserver(this));
        }
    }

    /**
     * Fetches the running order page for this user, passing the user id and status straight to the
     * call; RunningOrderCallback handles the answer.
     */
    final void requestRunningOrder() {
        RunningOrderRequest orderRequest = new RunningOrderRequest();
        orderRequest.setUserId(autoToken.getUserId());
        orderRequest.setOrderStatus("running");

        ApiClient.getInstance()
                .getAppOrderPage(autoToken.getUserId(), "running")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RunningOrderCallback(this, HomeActivity.this));
    }

    /**
     * Built on first use only, so the located-city entry keeps the address known at that moment
     * and later fixes do not change it; each later call just shows the same picker.
     */
    private void showCityPicker() {
        if (cityPicker == null) {
            cityPicker = CityPicker.from(HomeActivity.this);
            cityPicker.enableAnimation(false);
            cityPicker.setLocatedCity(new LocatedCity(currentAddress, currentAddress, "1"));
            cityPicker.setHotCities(cityList);
            cityPicker.setOnPickListener(new CityPickListener(this));
        }
        cityPicker.show();
    }

    /**
     * Besides returning the layout id, closes every other open activity and registers with
     * EventBus; onDestroy unregisters. Registering the same instance twice makes EventBus throw,
     * so this must run once per instance.
     */
    @Override
    protected int getLayoutId() {
        ActivityManager.getInstance().finishOtherActivities(this);
        EventBus.getDefault().register(this);
        return R.layout.activity_home;
    }

    /**
     * Sets up the horizontal plate list and the hot-city list, loads the user and token that later
     * calls need, and finishes with initMap.
     */
    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        plateNumList = new ArrayList<>();
        adapter = new PlateNumAdapter(HomeActivity.this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        cityList = new ArrayList<>();
        cityList.add(new com.zaaach.citypicker.model.HotCity("北京", "北京", "2"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("上海", "上海", "3"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("广州", "广州", "1"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("深圳", "深圳", "1"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("杭州", "杭州", "1"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("武汉", "武汉", "1"));


        // User and token must load before loadOrders and refreshUserInfo read userInfo, and before
        // any running-order call reads autoToken.
        userInfo = UserStore.loadUser(this);
        autoToken = TokenStore.loadToken(this);
        loadOrders();
        refreshUserInfo(userInfo);
        // An isSettingPwd of 0 prompts the user to set a password at once.
        if (userInfo.getIsSettingPwd() == 0) {
            showSetPasswordDialog();
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // Both views are looked up inside the homeVip panel rather than the activity root.
        vipAccountView = (TextView) homeVip.findViewById(R.id.tv_home_vip_account);
        vipApplyView = (TextView) homeVip.findViewById(R.id.tv_home_vip_apply);
        //定位
        geocodeSearch = new GeocodeSearch(HomeActivity.this);
        initMap();
    }

    /**
     * The map view receives the saved state after the base onCreate; a separate thread handles the
     * location permission request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapview.onCreate(savedInstanceState);
        HomeLocationPermissionThread thread = new HomeLocationPermissionThread(HomeActivity.this);
        thread.start();
    }


    /**
     * Releases the map view, the popup, the running-order timer if still live, the locator, and
     * the EventBus registration made in getLayoutId.
     */
    @Override
    protected void onDestroy() {
        if (mapview != null) {
            mapview.onDestroy();
        }
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        locator.stop();
        locator.destroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    /**
     * After the first fix has loaded the running order, every return to this screen reloads it so
     * a finished or new order shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        if (!firstLoad) {
            loadRunningOrder();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Number of back presses counted toward exit; at 1, the next back press closes every activity.
     */
    int backPressCount = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressCount != 1) {
                backPressCount++;
                ToastUtils.showShort(this, getString(R.string.tips_press_again_exit));
                ExitHintThread exitThread = new ExitHintThread(HomeActivity.this);
                exitThread.start();
                return false;
            } else {
                //退出整个应用
                ActivityManager.getInstance().finishAllActivities();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // Any click that ClickGuard refuses is ignored entirely.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_location:
                refreshLocation();
                break;
            case R.id.toolbar_mid:
                showCityPicker();
                break;
            case R.id.gas_station:
                openActivityWithString(GasStationActivity.class, getString(R.string.gas_station));
                break;
            case R.id.rl_information:
                Intent intent = new Intent(HomeActivity.this, ParkingConsultingActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_parking://我的车位
                Intent intent1 = new Intent(HomeActivity.this, OwnSpaceNUmActivity.class);
                startActivity(intent1);
                break;
            case R.id.invitation_courtesy://邀请有礼
                ToastUtils.showShort(this, R.string.not_open);
                break;
            case R.id.rl_readme://app使用说明
                Intent intent2 = new Intent(HomeActivity.this, AppUseExplainActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_plate_num://我的车牌
                Intent intent3 = new Intent(HomeActivity.this, PlateNumberActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_order:
                Intent intent4 = new Intent(HomeActivity.this, OrderActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_wallet://钱包
                Intent intent5 = new Intent(HomeActivity.this, WalletActivity.class);
                startActivity(intent5);
                break;
            case R.id.car_wash_shop:
                openActivityWithString(GasStationActivity.class, getString(R.string.car_wash_shop));
                break;
            case R.id.senseless_payment:
                ToastUtils.showShort(this, R.string.not_open);
                break;
            case R.id.shop_4s:
                openActivityWithString(GasStationActivity.class, getString(R.string.s_shop));
                break;
            case R.id.deduction_query:
                openActivity(DeductionQueryActivity.class);
                break;
            case R.id.line_limited_query:
                openActivity(LimitRowQueryActivity.class);
                break;
            case R.id.illegal_query:
                openActivity(IllegalQueryActivity.class);
                break;
            case R.id.car_moving:
                ToastUtils.showShort(this, R.string.not_open);
                break;
            case R.id.rl_security:
                Intent intent6 = new Intent(HomeActivity.this, AccountActivity.class);
                startActivity(intent6);
                break;
            case R.id.ll_home_running_order:
                // Passes the stored orderDetail, which is still null if no running order has been
                // loaded.
                openActivityWithSerializable(OrderDetailByGoing.class, orderDetail);
                break;
            case R.id.iv_head:
                Intent intent7 = new Intent(HomeActivity.this, MineInfoEditActivity.class);
                startActivity(intent7);
                break;
            case R.id.add_car:
            case R.id.add_car_1:
                openActivity(AddCarActivity.class);
                break;
            case R.id.iv_home_own_space:
                Logger.debug("------------------isPlate=" + isPlate);
                // With a plate selected, ReserveActivity receives the user type and the plate.
                // Without one, a confirm dialog is shown and HomeAddCarDialogListener handles the
                // choice.
                if (isPlate) {
                    Intent intent9 = new Intent(this, ReserveActivity.class);
                    intent9.putExtra("userType", userInfo.getUserType());
                    intent9.putExtra("plateNum", selectedPlate);
                    startActivity(intent9);
                } else {
                    MessageDialog dialog = new MessageDialog(this);
                    dialog.setTitleText(getString(R.string.tips_order));
                    dialog.setCancelText(getString(R.string.cancel));
                    dialog.setConfirmText(getString(R.string.sure));
                    dialog.setContent(getString(R.string.tips_not_select_plate));
                    dialog.setListener(new HomeAddCarDialogListener(this, dialog));
                    dialog.show();
                }
                break;
            case R.id.iv_home_road_parking:
                // Road parking first fetches page 1 of up to 20 plates; PlateListCallback decides
                // what follows.
                ApiClient.getInstance()
                        .getPlatePage(1, 20, userInfo.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PlateListCallback(this, this));
                break;
            case R.id.question_feedback:
                Intent intent8 = new Intent(HomeActivity.this, FeedBackActivity.class);
                startActivity(intent8);
                break;
            case R.id.rl_home_pop_getcar:
                Intent intent11 = new Intent(HomeActivity.this, SearchCarActivity.class);
                startActivity(intent11);
                break;
            default:
                break;
        }
    }

    /**
     * Only result code 1000 with at least one POI counts: the camera animates to the first POI at
     * zoom 14. Anything else shows an address error toast.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == 1000 && poiResult.getPois().size() > 0) {
            PoiItem poiItem = poiResult.getPois().get(0);
            Logger.debug("poiItem.toString():" + poiItem.toString());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), 14));
        } else {
            ToastUtils.showShort(this, getString(R.string.tips_select_addr_error));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * For request code 0, a missing grant only produces a toast through the application context.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (!allGranted(grantResults)) {
                ToastUtils.showShort(SLParkingApplication.getAppContext(), getString(R.string.tips_lack_gps_jur));
            }
        }
    }

    /**
     * Returns milliseconds from beginDate to endDate, or to now when endDate is empty; an empty
     * beginDate or any parse failure gives 0. Now is formatted and parsed back to drop its
     * milliseconds, so a begin of 10:00:00 with now at 10:01:30.400 yields 90000.
     */
    public long calcTimeDiff(String beginDate, String endDate) {
        long diff = 0;
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!StringUtils.isEmpty(beginDate)) {
            try {
                Date current = simpleDate.parse(simpleDate.format(new Date()));
                Date begin = simpleDate.parse(beginDate);
                Date end;
                if (!StringUtils.isEmpty(endDate)) {
                    end = simpleDate.parse(endDate);
                    diff = end.getTime() - begin.getTime();
                } else {
                    diff = current.getTime() - begin.getTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return diff;
    }

    public void regeocode(LatLng point) {
        LatLonPoint latLonPoint = new LatLonPoint(point.latitude, point.longitude);
        // Asks for the address within a 10-meter radius in AMap coordinates. The answer arrives
        // asynchronously at HomeGeocodeListener, which is set just after the request is sent.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        //逆地理编码的监听
        geocodeSearch.setOnGeocodeSearchListener(new HomeGeocodeListener(this));
    }

    /**
     * Receives every posted event on the main thread and casts it to EventMessage. refresh_data
     * reloads the stored user, refresh_order reloads the running order and change_plate_success
     * reloads plates. Any other name reloads the running order after a 3-second delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void push(Object event) {
        EventMessage eventMessage = (EventMessage) event;
        if (eventMessage.getEvent().equals("refresh_data")) {
            userInfo = UserStore.loadUser(SLParkingApplication.getAppContext());
            refreshUserInfo(userInfo);
        } else if (eventMessage.getEvent().equals("refresh_order")) {
            loadRunningOrder();
        } else if (eventMessage.getEvent().equals("change_plate_success")) {
            loadOrders();
        } else {
            Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        loadRunningOrder();
                    });
        }
    }

    /**
     * Shows a password-type input with a length hint; PasswordDialogListener receives the dialog
     * and handles what the user enters.
     */
    private void showSetPasswordDialog() {
        InputDialog dialog = new InputDialog(this);
        dialog.setTitleText(getString(R.string.tips_set_pwd));
        dialog.setInputType("password");
        dialog.setHint(getString(R.string.tips_set_pwd_err_len_6));
        dialog.setListener(new PasswordDialogListener(this, dialog));
        dialog.show();
    }
}
