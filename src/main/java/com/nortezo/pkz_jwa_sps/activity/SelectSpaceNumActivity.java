/*
 * Shows one parking lot on a map with its name, vacancy band, first-hour price and distance from
 * the stored location, and lets the user book a space there or start driving navigation to it.
 * getLayoutId loads the parking extra, the stored location and the user, and initView fills the
 * labels and requests the user's plates. Booking a non-VIP selection opens the floor map page with
 * the "select_space" tag. The space chosen there returns as an EventBus message to pushData, which
 * either reveals the time row for VIP spaces or reserves at once through bookSpace.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.BookingOrderResponse;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.CustomObserver;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.ParserUtils;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.uiutil.BitmapUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * purpose : 停车订阅页面
 */
public class SelectSpaceNumActivity extends BaseActivity implements INaviInfoCallback {
    /**
     * Value of the "type" extra, passed unchanged to FloorMapWebActivity when a non-VIP booking
     * opens the floor map.
     */
    private String pageType;
    @BindView(R.id.mapview_select)
    TextureMapView mapview;
    @BindView(R.id.tv_select_parking_name)
    TextView tvParkingName;
    @BindView(R.id.tv_select_empty)
    TextView tvEmptyNum;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_select_book)
    TextView tvSelectBook;
    @BindView(R.id.tv_select_road_parking)
    TextView tvSelectRoadParking;

    @BindView(R.id.tv_all_space)
    TextView tvAllSpace;
    @BindView(R.id.tv_details)
    TextView tvDetails;

    @BindView(R.id.tv_now_location)
    TextView tvNowLocation;
    @BindView(R.id.tvDistance)
    TextView tvDistance;

    @BindView(R.id.time_line)
    View time_line;

    /**
     * Start time for a VIP booking; bookVipSpace stops with a toast while it is empty and
     * otherwise sends it as the request's begin date.
     */
    String beginDate;

    /**
     * Last stored location, or null when none is saved; in that case the distance label is not
     * filled and navigation is refused with a GPS toast.
     */
    private Location location;
    private AMap aMap;
    private UiSettings uiSettings;

    private UserInfo userInfo;
    Parking parking;
    /**
     * Plate sent in both booking requests; the empty default makes the book button show the
     * bind-plate dialog until a plate has been set.
     */
    String plateNumber = "";
    /**
     * spaceId, spaceNum and spaceType hold the space last reported by pushData and are read by
     * bookSpace and bookVipSpace.
     */
    private String spaceId = "";
    private String spaceNum = "";
    View contentView;

    private String spaceType;

    /**
     * Puts the parking and page type under the "parking" and "type" keys that getLayoutId reads
     * back.
     */
    public static void start(Context context, Parking parking, String type) {
        Intent starter = new Intent(context, SelectSpaceNumActivity.class);
        starter.putExtra("parking", parking);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout id, this sets the state the rest of the page reads: parking
        // and pageType from the intent, the stored location and the logged-in user.
        setTitle(R.string.subscrice_space);
        if (getIntent() != null) {
            parking = (Parking) getIntent().getSerializableExtra("parking");
            pageType = getIntent().getStringExtra("type");
        }
        location = LocationStore.loadLocation(this);
        userInfo = UserStore.loadUser(this);

        contentView = View.inflate(this, R.layout.activity_select_space, null);
        return R.layout.activity_select_space;
    }

    @Override
    protected void initData() {
        llSelectTime.setOnClickListener(new SelectSpaceNumTimeClickListener(this));
    }

    @Override
    protected void initView() {
        initMap();
        EventBus.getDefault().register(this);
        tvParkingName.setText(parking.getParkingName());
        // The status line is written only when both counts are numeric strings, which
        // calculateVacancyRate needs for parsing; otherwise the label keeps its layout text. A
        // missing first-hour price is shown as ￥0.
        if (StringUtils.isNumeric(parking.getLeftNum()) && StringUtils.isNumeric(parking.getTotalNum())) {
            String price;
            if (TextUtils.isEmpty(parking.getFirstHourPrice())) {
                price = "￥0";
            } else {
                price = parking.getFirstHourPrice();
            }
            // The rate is a percentage from 0 to 100. Above 60 shows "plenty", exactly 0 shows
            // "full", and anything else shows "tight".
            if (calculateVacancyRate() > 60) {
                tvEmptyNum.setText(getString(R.string.plenty_parking_spaces) + price + getString(R.string.hour_price));
            } else if (calculateVacancyRate() == 0) {
                tvEmptyNum.setText(getString(R.string.full_parking_spaces) + price + getString(R.string.hour_price));
                //全场
            } else {
                //紧张
                tvEmptyNum.setText(getString(R.string.tight_parking_spaces) + price + getString(R.string.hour_price));
            }
        }

        if (location != null) {
            LatLng oldLatLng = new LatLng(location.getLat(), location.getLon());
            LatLng newLatLng = new LatLng(parking.getPointLat(),
                    parking.getPointLng());
            tvNowLocation.setText(parking.getParkingAddress());
            // calculateLineDistance returns metres, so dividing by 1000 gives kilometres: 2500 m
            // is passed to formatNumber as 2.5.
            float distance = AMapUtils.calculateLineDistance(oldLatLng, newLatLng);
            tvDistance.setText(StringUtils.formatNumber(distance / 1000) + getString(R.string.kilometre));
            // A parking type equal to the literal here labels the button as parking rather than
            // navigation, and onViewClicked uses the same test to open RoadParkingActivity instead
            // of route navigation.
            if (StringUtils.isNotEmpty(parking.getParkingType()) && StringUtils.isEqual(parking.getParkingType(), "路测")) {
                tvSelectRoadParking.setText(getString(R.string.parking));
            } else {
                tvSelectRoadParking.setText(getString(R.string.navigation));
            }
        } else {
            ToastUtils.showShort(this, getString(R.string.tips_err_gps));
        }
        // Plates are requested whether or not a stored location exists.
        loadParkingSpaces();

    }

    /**
     * Requests page 1 with 20 plates of the current user. SelectSpaceNumCallback keeps the first
     * one as the plate used for booking.
     */
    private void loadParkingSpaces() {
        ApiClient.getInstance().getPlatePage(1, 20, userInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelectSpaceNumCallback(this, this));
    }

    private void initMap() {
        // The map and its UiSettings are fetched only once; a later call reuses them, reapplies
        // the settings and adds one more marker.
        if (aMap == null) {
            aMap = mapview.getMap();
            uiSettings = aMap.getUiSettings();
        }
        uiSettings.setScaleControlsEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setLogoBottomMargin(0);
        uiSettings.setTiltGesturesEnabled(false);
        aMap.showBuildings(false);

        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        // The marker icon is a small inflated layout holding the price and a background image,
        // rendered to a bitmap by captureView so AMap can use it as an icon.
        View view = View.inflate(this, R.layout.view_marker, null);
        ImageView image = view.findViewById(R.id.iv_marker_background);
        TextView price = view.findViewById(R.id.tv_marker_price);
        String p;
        if (parking != null && parking.getFirstHourPrice() != null) {
            // The price is rounded to a whole number and turned back into a Float, so "8.6"
            // becomes "9", then 9.0, and the label reads ¥9.0.
            p = "¥" + Float.valueOf(new DecimalFormat("##0").format(Float.valueOf(parking.getFirstHourPrice())));
        } else {
            p = "¥" + 0;
        }
        price.setText(p);
        // Only a type equal to this literal gets the first background; any other value, or null,
        // gets the roadside image.
        if (parking.getParkingType() != null && parking.getParkingType().equals("室内")) {
            image.setBackground(getResources().getDrawable(R.mipmap.ic_marker_full));
        } else {
            image.setBackground(getResources().getDrawable(R.mipmap.roadside));
        }
        price.setTextColor(getResources().getColor(R.color.base_color));
        Bitmap bitmap = BitmapUtils.captureView(view);
        LatLng lang = new LatLng(parking.getPointLat(), parking.getPointLng());
        // The camera is centred on the lot at zoom 16, the same point where the marker is placed.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lang, 16));
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(lang)
                .draggable(false);
        aMap.addMarker(markerOption);
    }

    @OnClick({R.id.tv_select_book, R.id.tv_select_road_parking, R.id.tv_all_space, R.id.tv_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_book:
                // Without a plate the dialog offers to open AddPlateNumActivity, and the return
                // ends this tap whichever button is pressed.
                if (StringUtils.isEmpty(plateNumber)) {
                    MessageDialog dialog = new MessageDialog(SelectSpaceNumActivity.this);
                    dialog.setTitleText("车牌提示");
                    dialog.setCancelText("取消");
                    dialog.setConfirmText("确定");
                    dialog.setContent("您还没有绑定车牌，是否绑定车牌？");
                    dialog.setListener(new MessageDialog.MessageDialogListener() {
                        @Override
                        public void onClose() {
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            startActivity(new Intent(SelectSpaceNumActivity.this, AddPlateNumActivity.class));
                        }
                    });
                    dialog.show();
                    return;
                }
                // A space that pushData reported as VIP goes straight to bookVipSpace. Any other
                // case, including no space chosen yet, opens the floor map page, and that page's
                // choice comes back through pushData.
                if (spaceType != null && spaceType.equals("vip")) {
                    bookVipSpace();
                }else {

                        FloorMapWebActivity.start(SelectSpaceNumActivity.this, "select_space", parking.getParkingId(),
                                null, null, pageType);
                }
                break;
            case R.id.tv_details:
                startActivity(new Intent(SelectSpaceNumActivity.this, ParkingDetailActivity.class).
                        putExtra("parking", parking).putExtra("type", ""));
                break;
            case R.id.tv_select_road_parking:
                if (StringUtils.isNotEmpty(parking.getParkingType())&&StringUtils.isEqual(parking.getParkingType(), "路测")) {
                    RoadParkingActivity.start(SelectSpaceNumActivity.this, parking, null);
                    return;
                }
                // The stored location is used as the start point. Without one, a GPS toast is shown
                // and navigation is skipped.
                if (location == null) {
                    ToastUtils.showShort(this, getString(R.string.tips_err_gps));
                    break;
                }
                LatLng startPoint = new LatLng(location.getLat(), location.getLon());
                LatLng endPoint = new LatLng(parking.getPointLat(), parking.getPointLng());
                // The start point is named with the stored POI text and the end point with the
                // parking name; the null waypoint list asks for a direct route.
                Poi start = new Poi(location.getPoi(), startPoint, "");
                Poi end = new Poi(parking.getParkingName(), endPoint, "");
                AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
                //设置导航页音播报方式，true为内部TTS播报，false为外部TTS且使用导航页的channel
                params.setUseInnerVoice(true);
                // The activity is passed as the navigation callback, and every callback it
                // implements below is empty.
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, this);
                break;
        }

    }

    /**
     * 空余车位百分比
     */
    private double calculateVacancyRate() {
        // Turns left/total into a percentage and rounds it to at most two decimals by formatting
        // and reparsing: 30 of 40 gives 75.0 (plenty), 1 of 3 gives 33.33 (tight), 0 of 40 gives
        // 0.0 (full).
        int emptyNum = Integer.valueOf(parking.getLeftNum());
        int totalNum = Integer.valueOf(parking.getTotalNum());
        NumberFormat percentFormat = NumberFormat.getInstance();
        percentFormat.setMaximumFractionDigits(2);
        float percent = (float) emptyNum / totalNum;
        float all = percent * 100;
        String percentString_100 = percentFormat.format(all);
        return Double.valueOf(percentString_100);
    }

    /**
     * 点击预约
     */
    private void bookSpace() {
        // Sends the plate, space and user ids as a reservation. A null parse result ends silently
        // and an unsuccessful response shows its message. On success a VIP user continues in
        // VipBookActivity with this request and the shown time, and anyone else goes to
        // OrderToBePaidActivity with the returned data.
        BookingOrderRequest request = new BookingOrderRequest();
        request.setPlaId(plateNumber);
        request.setSpaceId(spaceId);
        request.setUserId(userInfo.getId());
        ApiClient.getInstance().createReservation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Object>(this, true, getString(R.string.tips_reserve)) {
                    @Override
                    protected void onSuccess(String returnStr, Object result) {
                        BookingOrderResponse response = ParserUtils.parserBookingOrderResponse(returnStr);
                        if (null == response) {
                            return;
                        }
                        if (response.isSuccess()) {
                            if (userInfo.getUserType() != null && userInfo.getUserType().equals("vip")) {
                                VipBookActivity.start(SelectSpaceNumActivity.this, parking,
                                        tvSelectTime.getText().toString().trim(), spaceNum, request);
                            } else {
                                OrderToBePaidActivity.start(SelectSpaceNumActivity.this,
                                        response.getData(), OrderToBePaidActivity.NORMAL);
                            }
                        } else {
                            ToastUtils.showShort(SelectSpaceNumActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    protected void onCustomCode(int code, String response, Throwable err) {
                        ToastUtils.showShort(SelectSpaceNumActivity.this, response);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * vip预约
     */
    private void bookVipSpace() {
        // Reloads the user so that the type check below uses the stored user as it is now, not the
        // copy loaded in getLayoutId.
        userInfo = UserStore.loadUser(this);
        BookingOrderRequest request = new BookingOrderRequest();
        request.setPlaId(plateNumber);
        request.setSpaceId(spaceId);
        request.setUserId(userInfo.getId());
        // The request is built before this check, but nothing is sent or opened until a begin date
        // exists.
        if (StringUtils.isEmpty(beginDate)) {
            ToastUtils.showShort(this, getString(R.string.tips_select_sdmission_time));
            return;
        }
        // Only a known non-VIP type is stopped here with the open-VIP dialog, whose buttons just
        // close it; a null user type passes on.
        if (userInfo.getUserType() != null && !userInfo.getUserType().equals("vip")) {
            MessageDialog dialog = new MessageDialog(SelectSpaceNumActivity.this);
            dialog.setTitleText(getString(R.string.tips_reserve_tips));
            dialog.setCancelText(getString(R.string.cancel));
            dialog.setConfirmText(getString(R.string.sure));
            dialog.setContent(getString(R.string.tips_open_vip));
            dialog.setListener(new MessageDialog.MessageDialogListener() {
                @Override
                public void onClose() {
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }
        // No network call is made here: the finished request, with parking id and begin date, goes
        // to VipBookActivity together with the shown time and the space number.
        request.setParkingId(parking.getParkingId());
        request.setBeginDate(beginDate);

            VipBookActivity.start(this, parking, tvSelectTime.getText().toString().trim(), spaceNum, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's map view must get the activity's lifecycle calls; this override and the next
        // three forward them, and onCreate and onSaveInstanceState pass the saved state on.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapview.onDestroy()，实现地图生命周期管理
        if (mapview != null) {
            mapview.onDestroy();
        }
        super.onDestroy();
        // Pairs with EventBus.getDefault().register(this) in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returning null from the three custom-view hooks leaves the navigation page with its own
     * default views.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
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
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /***
     * 状态改变通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushData(Object object) {
        // The Object parameter means every posted event reaches this method, and only events named
        // "select_space" are handled. Their extra is JSON carrying spaceId, spaceNum and
        // spaceType.
        EventMessage message = (EventMessage) object;
        if (message.getEvent().equals("select_space")) {
            try {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(message.getExtra());
                spaceId = jsonObject.getString("spaceId");
                spaceNum = jsonObject.getString("spaceNum");
                spaceType = jsonObject.getString("spaceType");
                // A VIP space only reveals the time row and its divider, so the user must pick a
                // time and tap book again. Any other type is reserved at once.
                if (StringUtils.isEqual(spaceType, "vip")) {
                    if (llSelectTime.getVisibility()==View.GONE) {
                        llSelectTime.setVisibility(View.VISIBLE);
                        time_line.setVisibility(View.VISIBLE);
                    }
                } else {
                    bookSpace();
                }
            } catch (Exception e) {

            }
        }
    }

}
