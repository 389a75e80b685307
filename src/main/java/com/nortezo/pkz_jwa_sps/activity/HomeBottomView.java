/*
 * A panel at the bottom of the home screen that swaps its single child according to the current
 * order. refreshOrder clears the old content and cancels any countdown. With no order it shows an
 * address and destination bar; with an order it computes the distance from the stored location to
 * the parking lot and fills a shared booked-space layout with parking name, space number,
 * distance, navigation, cancel and optional roadside buttons. For private and VIP spaces it adds a
 * top row, either a retention countdown or the admission time. startNavi and cancelBooking are
 * reached through listeners built with this view, and they rely on fields that refreshOrder set
 * earlier.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.CancelBookRequest;
import com.nortezo.pkz_jwa_sps.storage.DateUtils;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TextViewCountDownTimer;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 底部界面控制类
 */
public class HomeBottomView extends LinearLayout implements INaviInfoCallback {
    /**
     * Host activity, obtained by casting the constructor's context. It supplies strings, stored
     * location, the navigation context and the cancel callback's context.
     */
    BaseActivity activity;
    /**
     * Set through setBottomViewRefreshListener; package-private, so classes in this package can
     * read it.
     */
    BottomViewRefreshListener refreshListener;
    private LayoutInflater inflater;
    /**
     * Layout currently shown as the only child; every refreshOrder call replaces it.
     */
    private View contentView;

    /**
     * Views of the no-order layout. They keep pointing at the last such layout that was inflated,
     * even after an order layout replaces it.
     */
    private TextView myAddressText;
    private TextView toText;
    /**
     * Order-derived state written by refreshOrder and read by bindCommonItem, startNavi and
     * cancelBooking. An order without parking or space data leaves the values from an earlier
     * order in place.
     */
    private Location myLocation;
    private String parkingName;
    private String spaceNum;
    private String locationText;
    /**
     * Straight-line distance in metres from AMapUtils.calculateLineDistance. It stays 0 until a
     * stored location and a parking point are both known.
     */
    private float distance;
    OrderDetail orderDetail;
    private LatLng startLatLng;
    private LatLng endLatLng;
    private String parkingType;
    private String spaceId;
    private String orderId;
    /**
     * Countdown used only for private spaces; cancelled and dropped at the start of each
     * refreshOrder.
     */
    private TextViewCountDownTimer retentionTimer;

    @SuppressLint("NewApi")
    public HomeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because of this cast, the view can only be created inside a BaseActivity; any other
        // context throws ClassCastException.
        activity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
        // setElevation exists only from Lollipop on, so older devices skip the shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setElevation(10);

    }

    public HomeBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomView(Context context) {
        this(context, null);
    }

    /**
     * The INaviInfoCallback methods from here down are all no-ops; the navigation page opened by
     * startNavi reports to this view, but nothing here reacts.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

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
    public void onStopSpeaking() {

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
    public View getCustomNaviView() {
        // Returning null supplies no custom view.
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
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
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    /**
     * 导航（调用高德API接口实现导航）
     */
    final void startNavi() {
        // Needs myLocation, startLatLng and endLatLng from a refreshOrder that had both a stored
        // location and parking data. The start name comes from the stored location's poi and the
        // end name from parkingName; no waypoints are passed.
        Poi start = new Poi(myLocation.getPoi(), startLatLng, "");
        Poi end = new Poi(parkingName, endLatLng, "");
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, AmapPageType.NAVI);
        params.setUseInnerVoice(true);
        // Uses the application context and passes this view as the callback.
        AmapNaviPage.getInstance().showRouteActivity(activity.getApplicationContext(), params, this);
    }

    /**
     * Fills the shared booked-space layout. Reservation date and space type are used only to build
     * the cancel listener.
     */
    private void bindCommonItem(View contentView, String spaceType, String reservatDate, String parkingName) {
        TextView tvParkingName = contentView.findViewById(R.id.tv_home_bottom_common_parking_name);
        TextView tvSpaceNum = contentView.findViewById(R.id.tv_home_bottom_common_space_num);
        ImageView ivNavi = contentView.findViewById(R.id.iv_home_bottom_common_navi);
        TextView tvDistance = contentView.findViewById(R.id.tv_home_bottom_common_distance);
        TextView btnCancel = contentView.findViewById(R.id.btn_home_bottom_common_cancel);
        final TextView btnRoadParking = contentView.findViewById(R.id.btn_home_bottom_common_road_parking);
        tvParkingName.setText(this.parkingName);
        tvSpaceNum.setText(activity.getString(R.string.space_num) + spaceNum);
        // Converts metres to kilometres. For example, 2500 m gives 2.5, which
        // StringUtils.formatNumber formats before "km" is appended.
        tvDistance.setText(StringUtils.formatNumber(distance / 1000) + "km");
        ivNavi.setOnClickListener(new HomeLogoutClickListener(this));
        btnCancel.setOnClickListener(new ParkingLeaveClickListener(this, reservatDate, spaceType));
        // The roadside-parking button is shown only when parkingType equals the literal "路测"; an
        // empty or different type hides it.
        if (StringUtils.isNotEmpty(parkingType) && StringUtils.isEqual(parkingType, "路测")) {
            btnRoadParking.setVisibility(VISIBLE);
            btnRoadParking.setOnClickListener(new HomeRoadParkingClick(this));
        } else {
            btnRoadParking.setVisibility(GONE);
        }

    }

    /**
     * 预定取消
     */
    final void cancelBooking() {
        // orderId is sent both as the request body's id and as the call's separate argument,
        // together with spaceId and the state "cancel".
        CancelBookRequest cancelBookRequest = new CancelBookRequest();
        cancelBookRequest.setId(orderId);
        cancelBookRequest.setSpaceId(spaceId);
        cancelBookRequest.setReservatState("cancel");
        // The request runs on the io scheduler and its result arrives on the main thread at
        // HomeBottomCallback, which receives this view and the activity.
        ApiClient.getInstance().cancelReservation(cancelBookRequest, orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeBottomCallback(this, activity));
    }

    /**
     * Rebuilds the panel for the given order; null means no active order.
     */
    public void refreshOrder(OrderDetail orderDetail) {
        // Clears the old content and stops any countdown first, so a timer from the previous order
        // no longer writes into a removed TextView.
        removeAllViews();
        contentView = null;
        if (retentionTimer != null) {
            retentionTimer.cancel();
            retentionTimer = null;
        }
        this.orderDetail = orderDetail;
        Logger.error(orderDetail == null ? "null" : "order");
        if (orderDetail == null) {
            // Inflated with attachToRoot set to false, so the single addView at the end attaches
            // whichever layout was built. It shows the text last cached by setLocation.
            contentView = inflater.inflate(R.layout.view_home_bottom_normal, this, false);
            myAddressText = contentView.findViewById(R.id.tv_home_myaddress);
            toText = contentView.findViewById(R.id.tv_home_to);
            myAddressText.setText(locationText);
            myAddressText.setOnClickListener(new HomeSearchClickListener(this));
            toText.setOnClickListener(new HomeParkingClickListener(this));

        } else {
            //当前位置信息
            myLocation = LocationStore.loadLocation(activity);
            orderId = orderDetail.getId();
            // 车位信息
            if (!StringUtils.isEmpty(orderDetail.getParkingId())) {
                parkingName = orderDetail.getParking().getParkingName();
                parkingType = orderDetail.getParking().getParkingType();
                double lat = orderDetail.getParking().getPointLat();
                double lon = orderDetail.getParking().getPointLng();
                if (myLocation != null) {
                    startLatLng = new LatLng(myLocation.getLat(), myLocation.getLon());
                    endLatLng = new LatLng(lat, lon);
                    distance = AMapUtils.calculateLineDistance(startLatLng, endLatLng);
                }
            }

            //区分不同预约空间类型
            if (!StringUtils.isEmpty(orderDetail.getSpaceId())) {
                String spaceType = orderDetail.getParkingSpace().getSpaceType();
                spaceId = orderDetail.getParkingSpace().getSpaceId();

                Logger.error("spaceType:" + spaceType);

                spaceNum = orderDetail.getParkingSpace().getSpaceNum();
                //预定车位公用View信息
                contentView = inflater.inflate(R.layout.view_home_bottom_common, this, false);
                bindCommonItem(contentView, spaceType, orderDetail.getReservatDate(), orderDetail.getParking().getFirstHourPrice());

                LinearLayout commonTop = contentView.findViewById(R.id.ll_home_bottom_common_top);
                // Only private and vip spaces get the extra top row; other types show just the
                // common layout.
                if (StringUtils.isEqual(spaceType, "private") || StringUtils.isEqual(spaceType, "vip")) {
                    View topView = inflater.inflate(R.layout.view_home_bottom_top, commonTop, false);
                    TextView tvRetentionTime = topView.findViewById(R.id.tv_home_bottom_vip_time);
                    TextView bookTxt = topView.findViewById(R.id.tv_home_bottom_book_txt);
                    if (StringUtils.isEqual(spaceType, "private")) {
                        bookTxt.setText(activity.getString(R.string.retention_time));
                        // Private spaces are held for 30 minutes: 1800 × 1000 = 1,800,000 ms. If
                        // getElapsedMillis returns 600,000 ms for beginDate, the timer runs for
                        // 1,200,000 ms with 1000 ms ticks. At 1,800,000 ms or more, no timer
                        // starts and the text keeps the layout's default.
                        final long bookingTime = 1800 * 1000L;//0.5h
                        long haveBookingTime = DateUtils.getElapsedMillis(orderDetail.getBeginDate(), null);
                        if (bookingTime - haveBookingTime > 0) {
                            retentionTimer = new TextViewCountDownTimer(tvRetentionTime, bookingTime - haveBookingTime, 1000);
                            retentionTimer.start();
                        }
                    } else {
                        //VIP车位显示进场时间
                        bookTxt.setText(activity.getString(R.string.admission_time));
                        // Shows the first 11 characters of beginDate, which must be at least that
                        // long or substring throws.
                        tvRetentionTime.setText(orderDetail.getBeginDate().substring(0, 11));
                    }
                    commonTop.addView(topView);
                }
            }
        }
        // contentView is null only when an order has no space id.
        if (contentView != null) {
            addView(contentView);
        }
    }

    public void setBottomViewRefreshListener(BottomViewRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Empty values are ignored. Otherwise the text is shown at once if a no-order layout exists,
     * and cached for the next one that refreshOrder inflates.
     */
    public void setLocation(String location) {
        if (!StringUtils.isEmpty(location)) {
            if (myAddressText != null) {
                myAddressText.setText(location);
            }
            locationText = location;

        }
    }

    /**
     * Single-method callback through which the panel can ask its owner to refresh.
     */
    public interface BottomViewRefreshListener {
        void onRefresh();
    }

}
