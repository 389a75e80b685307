/*
 * Shows an order that is still active or awaiting payment: parking name, space number, entry time,
 * a map marker at the parking location and, depending on status, a pay button or a panel with
 * navigation and lock controls. getLayoutId loads the order and the user and registers for
 * EventBus events. initView then reads the order to fill the fields, may start a one-second timer,
 * requests the current charge and sets up the map. The activity's lifecycle callbacks are
 * forwarded to the map view, and onDestroy disposes the timer and unregisters from EventBus. An
 * incoming event that marks the order as ended closes the screen.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingSpace;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.uiutil.BitmapUtils;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 订单详情 - 进行中
 *
 */
public class OrderDetailByGoing extends BaseActivity {
    TextureMapView mapView;
    TextView tvMoney;
    TextView tvTime;
    TextView tvParkingName;
    TextView tvSpaceNum;
    TextView tvStartTime;
    TextView tvAppeal;
    Button btnPay;
    TextView tvSpaceNavi;
    TextView tvLock;
    LinearLayout llRunning;
    private AMap aMap;
    private UiSettings uiSettings;
    OrderDetail orderDetail;

    private Parking parking;
    UserInfo userInfo;

    private ParkingSpace parkingSpace;

    /**
     * Stays at 0 when the order has no parking id, in which case the map centers on latitude 0 and
     * longitude 0.
     */
    private double pointLat;
    private double pointLng;
    private String parkingId;
    /**
     * Lock state of the space; initView colors the controls by it and toggleLock sends the
     * opposite value. It is set only when the order has a space id.
     */
    String lockState;
    private String carType;

    long totalTime = 0;
    int counter = 0;

    /**
     * startTimer starts an interval only while this is null, and onDestroy disposes it and sets it
     * back to null.
     */
    Disposable timerDisposable;

    /**
     * 请求收费金额
     */
    final void requestCharge() {
        // Asks for the charge from the order's begin date up to the current device time, formatted
        // as yyyy-MM-dd HH:mm:ss. parkingId and carType come from initView and stay null when the
        // order has no parking id or plate id.
        int chargeRulesTypeId = orderDetail.getChargeRulesTypeId();

        String beginDate = orderDetail.getBeginDate();
        String endDate = DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        String orderNum = orderDetail.getOrderNum();
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callback can update views.
        ApiClient.getInstance().queryChargeCost(chargeRulesTypeId, parkingId, carType, beginDate,
                endDate, null, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderMoneyCallback(this, this));
    }

    private void setupMap() {
        //初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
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

        // 设置marker
        View markView = View.inflate(this, R.layout.view_marker, null);
        ImageView ivBackground = (ImageView) markView.findViewById(R.id.iv_marker_background);
        TextView tvPrice = (TextView) markView.findViewById(R.id.tv_marker_price);
        // The first-hour price string is parsed, rounded to a whole number with the pattern ##0
        // (half-even rounding) and parsed again as a Float, so "12.6" becomes "13" and is shown as
        // "¥13.0"; a missing parking or price shows "¥0".
        tvPrice.setText(parking != null && parking.getFirstHourPrice() != null ? "¥" + Float.valueOf(new DecimalFormat("##0").format
                (Float.valueOf(parking.getFirstHourPrice()))) : "¥0");
        ivBackground.setImageResource(R.mipmap.ic_marker_full);

        // The inflated view is never attached to a window, so it is rendered into a bitmap to
        // serve as the marker icon.
        Bitmap bitmap = BitmapUtils.captureView(markView);

        LatLng latLng = new LatLng(pointLat, pointLng);
        // Zoom level 16, centered on the parking point set in initView.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

        MarkerOptions markerOptions = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(latLng).draggable(false);

        aMap.addMarker(markerOptions);
    }

    /**
     * 开关锁
     */
    final void toggleLock() {
        String text;
        // Requires lockState and parkingSpace, which initView sets only for orders that have a
        // space id. It sends "y" when the current state is "n" and sends "n" for any other state.
        if (lockState.equals("n")) {
            text = "y";
        } else {
            text = "n";
        }
        ApiClient.getInstance().operateCarLock(text, parkingSpace.getSpaceId(), userInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LockToggleCallback(this, this, true, getString(R.string
                        .tips_unlocking_waiting)));
    }

    /**
     * 开始计时
     */
    @SuppressLint("CheckResult")
    private void startTimer() {
        // interval emits 0 at once and then one value per second, observed on the main thread; the
        // null check stops a second call from starting another interval.
        if (null == timerDisposable) {
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new OrderDisposableConsumer(this))
                    .subscribe(new OrderTimerObserver(this));

        }
    }

    @Override
    protected void initView() {
        // Parking, space and plate are read only when their ids are non-empty; otherwise the
        // fields that depend on them stay null or 0.
        if (!StringUtils.isEmpty(orderDetail.getParkingId())) {
            parking = orderDetail.getParking();
            parkingId = parking.getParkingId();
            pointLat = parking.getPointLat();
            pointLng = parking.getPointLng();
            tvParkingName.setText(parking.getParkingName());
            // A parking of type "onsize" hides the appeal entry.
            if (StringUtils.isEqual(parking.getParkingType(), "onsize")) {
                tvAppeal.setVisibility(View.GONE);
            }
        }
        if (!StringUtils.isEmpty(orderDetail.getSpaceId())) {
            parkingSpace = orderDetail.getParkingSpace();
            lockState = parkingSpace.getLockl();
            tvSpaceNum.setText(parkingSpace.getSpaceNum());
        }
        if (!StringUtils.isEmpty(orderDetail.getPlaId())) {
            carType = orderDetail.getPlate().getCarType();
        }

        tvStartTime.setText(String.format(getString(R.string.admission_time_), orderDetail.getBeginDate()));

        totalTime = DateUtils.getTimeDifference(orderDetail.getBeginDate(), null);
        Logger.debug("------------------------totalTime" + totalTime);
        // An unpaid order shows the pay button and the stored parking duration. It starts no timer
        // and hides the lock panel.
        if (StringUtils.isEqual(orderDetail.getOrderStatus(), "unpay")) {
            btnPay.setVisibility(View.VISIBLE);
            llRunning.setVisibility(View.GONE);

            tvTime.setText(orderDetail.getParkingLongTime());

        } else {
            // Only "running" orders start the timer, but every status other than unpay still goes
            // through the panel and lock rules below.
            if (orderDetail.getOrderStatus().equals("running")) {
                startTimer();
            }

            btnPay.setVisibility(View.GONE);

            // 会员订单和共享订单
            if (StringUtils.isEqual(orderDetail.getOrderType(), "vip订单")
                    || StringUtils.isEqual(orderDetail.getOrderType(), "共享订单")) {
                llRunning.setVisibility(View.VISIBLE);
            } else {
                llRunning.setVisibility(View.GONE);
            }

            // "y" colors both controls with the base color and offers to close the lock; any other
            // value, including null, shows them gray and offers to open it.
            if (StringUtils.isEqual(lockState, "y")) {
                tvSpaceNavi.setTextColor(getResources().getColor(R.color.base_color));
                tvLock.setTextColor(getResources().getColor(R.color.base_color));
                tvLock.setText(R.string.close_lock);
            } else {
                tvSpaceNavi.setTextColor(getResources().getColor(R.color.txt_gray_color));
                tvLock.setTextColor(getResources().getColor(R.color.txt_gray_color));
                tvLock.setText(R.string.open_lock);
            }
        }

        // 请求收费金额
        requestCharge();

        // Map setup comes last because the marker uses pointLat, pointLng and parking, which are
        // set above.
        setupMap();
    }

    @Override
    protected void initData() {
        // Only wires the click listeners here; each listener is built with this activity.
        tvAppeal.setOnClickListener(new OrderAppealClick(this));
        tvSpaceNavi.setOnClickListener(new OrderSearchCarClick(this));
        tvLock.setOnClickListener(new OrderLockClick(this));
        btnPay.setOnClickListener(new OrderPaymentClick(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity's lifecycle forwarded to it, starting with onCreate and
        // the saved state.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (null != mapView) {
            // The map is destroyed before super.onDestroy, and the timer is disposed so its ticks
            // stop reaching this activity once it is gone.
            mapView.onDestroy();
        }
        super.onDestroy();
        if (null != timerDisposable) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        // Pairs with the register call in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view keep its own state when the activity is recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.order_detail);
        // orderDetail comes from the launching bundle and userInfo from local storage; initView,
        // requestCharge and toggleLock read both, so they must run after this.
        orderDetail = (OrderDetail) getBundleSerializable();
        userInfo = UserStore.loadUser(this);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_order_detail_by_going;
    }

    /**
     * Receives posted events on the main thread; the parameter type is Object, and the handler
     * casts it to EventMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void push(Object message) {
        EventMessage eventMessage = (EventMessage) message;
        Logger.debug("tracer ===>订单详情获取事件");
        // 订单结束时关闭页面
        if (eventMessage.getEvent().equals("reserver_overtime")
                || eventMessage.getEvent().equals("appearance")) {
            Logger.debug("tracer ===>订单详情获取事件订单结束");
            ToastUtils.showLong(this, getString(R.string.order_closed));
            ActivityManager.getInstance().finishTopActivity();
        }
    }
}
