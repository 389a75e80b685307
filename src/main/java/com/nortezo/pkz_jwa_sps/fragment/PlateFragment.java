/*
 * Lets the user enter a licence plate on a vehicle keyboard, prefilled from the hosting
 * ReverseSearchCarActivity's order, and shows the stored location's address. On confirm,
 * onViewClicked validates plateNumber and queries parking info by plate, handing the answer to
 * ParkingInfoCallback. startNavigation opens the AMap route page from the stored location to a
 * given point, with this fragment as the navigation callback. All setup happens in initView, which
 * needs the view binding done first; initData is empty.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.nortezo.pkz_jwa_sps.activity.ReverseSearchCarActivity;
import com.nortezo.pkz_jwa_sps.common.BaseFragment;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.parkingwang.vehiclekeyboard.view.InputView;

import com.parkingwang.vehiclekeyboard.PopupKeyboard;

public class PlateFragment extends BaseFragment implements INaviInfoCallback {

    InputView inputView;

    CheckBox ckType;

    TextView plate;

    TextView tv_location;

    Button sure;

    PopupKeyboard keyboard;

    /**
     * The field is package-private, so the helper classes built with this fragment can reach it.
     * onViewClicked checks whatever it holds at click time.
     */
    String plateNumber;

    private Location location;

    private OrderDetail orderDetail;

    @Override
    protected void initView() {

        // The cast requires a ReverseSearchCarActivity host; any other host throws
        // ClassCastException.
        ReverseSearchCarActivity activity = (ReverseSearchCarActivity) getActivity();

        orderDetail = activity.getOrderDetail();

        // With no order detail, plateNumber stays null, and a confirm tap shows the fill-in-plate
        // toast.
        if(orderDetail!=null){

            plateNumber  = orderDetail.getPlate().getCarNumber();

            inputView.updateNumber(plateNumber);
        }

        activity.setListener(new CarSearchListener(this));

        // location is also read later by startNavigation, so it must be loaded here first.
        location = LocationStore.loadLocation(getActivity());

        tv_location.setText(location.getAddress());

        // setCompoundDrawables draws using the drawable's own bounds, so they are set by hand to
        // 30 by 30 pixels before attaching.
        Drawable drawable = getResources().getDrawable(R.drawable.selector_platenum_types);
        drawable.setBounds(0, 0, 30, 30);
        ckType.setCompoundDrawables(drawable, null,null,null);

        // The keyboard is attached to inputView before its controller is fetched, and the
        // listeners below are added to that controller.
        keyboard = new PopupKeyboard(getActivity());
        keyboard.attach(inputView,getActivity());
        keyboard.getKeyboardView().setKeyboardType(com.parkingwang.vehiclekeyboard.core.KeyboardType.CIVIL_WJ);


        com.parkingwang.vehiclekeyboard.KeyboardInputController keyboardListener = keyboard.getController();

        keyboardListener.setDebugEnabled(true);

        // The lock-type proxy gets ckType and this fragment, tying the checkbox to the keyboard's
        // lock-type handling.
        keyboardListener.bindLockTypeProxy(new CheckedChangeListener(this,ckType));

        keyboardListener.addOnKeyboardChangedListener(new KeyboardHideListener(this));

        keyboardListener.addOnInputChangedListener(new PlateTextListener(this) );


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plate;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs three checks before any request: ClickGuard, non-empty, and StringUtils.isPlateNumber.
     * An empty plate and a malformed plate get different toasts (fill in the plate, fill in a
     * correct plate).
     */
    public void onViewClicked() {

        if (!ClickGuard.canClick()) return;

        if (StringUtils.isEmpty(plateNumber)) {
            ToastUtils.showShort(getActivity(), "请填写车牌号");
            return;
        } else if (!StringUtils.isPlateNumber(plateNumber)) {
            ToastUtils.showShort(getActivity(), "请填写正确的车牌号");
            return;
        }

        // The query runs on the IO scheduler with results on the main thread; false is
        // ParkingInfoCallback's showLoading.
        ApiClient.getInstance().getLicensePlateBySpace(plateNumber)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ParkingInfoCallback(this, getActivity(), false));

    }

    /**
     * Requires location to be loaded, which initView does; otherwise location.getLat() throws.
     */
    void startNavigation(LatLng latLng, String park) {

        // The start point is the stored lat/lon, named with the stored POI; the end point is
        // latLng, named park.
        LatLng start  = new LatLng(location.getLat(), location.getLon());

        // 创建自定义的起点和终点
        Poi S_POI = new Poi(location.getPoi(), start, "");
        Poi E_POI = new Poi(park, latLng, "");

        // A null waypoint list gives a direct start-to-end route; DRIVER and NAVI choose driving
        // mode and the navigation page.
        AmapNaviParams params = new AmapNaviParams(S_POI, null, E_POI, AmapNaviType.DRIVER, AmapPageType.NAVI);
        params.setUseInnerVoice(true);

        AmapNaviPage amapNavi = AmapNaviPage.getInstance();
        // 在获取到经纬度后调用路径规划接口
        amapNavi.showRouteActivity(getActivity().getApplicationContext(), params, this);
    }


    /* 以下导航回调不使用 */
    @Override
    public void onPause() {
        // This is a Fragment lifecycle method, not a navigation callback, and it only delegates to
        // super.
        super.onPause();
    }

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
        // None of the three custom-view getters supplies a view; each returns null.
        return null;
    }

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

}
