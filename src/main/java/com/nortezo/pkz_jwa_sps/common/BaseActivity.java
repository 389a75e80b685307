/*
 * Base class for the app's screens. onCreate registers the activity with ActivityManager, inflates
 * the subclass layout, binds views with ButterKnife, colours the status bar and runs initView then
 * initData. It then registers a receiver for eight parking-status broadcast actions, and onDestroy
 * undoes the binding, the receiver and the stack entry. It also provides helpers that start
 * activities with one "bundle_view" extra and read it back, check and request runtime permissions
 * through reflection, and wrap form fields as multipart parts. The receiver shows MessageDialogs
 * on the top activity and gives each dialog a listener class that acts on confirm.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.activity.FloorMapWebActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.StatusBarUtil;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Created once per activity instance, registered in onCreate and unregistered in onDestroy.
     */
    private ActionReceiver actionReceiver;

    /**
     * 设置根布局资源
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化data
     */
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pushed before anything else, so getTopActivity returns this activity while its own
        // initView and initData run.
        ActivityManager.getInstance().pushActivity( this );

        setContentView( getLayoutId() );
        // Must follow setContentView, because ButterKnife looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);

        //设置状态栏颜色
        setStatusBarColor();

        //初始化view
        initView();
        //页面数据初始化方法
        initData();

        if (actionReceiver == null) {
            actionReceiver = new ActionReceiver();
        }
        // Each action added here needs a matching branch in ActionReceiver.onReceive. An action
        // without a branch is received and ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("parking_spaces_occupied");
        filter.addAction("parking_occupied");
        filter.addAction("reserver_overtime");
        filter.addAction("parking_spaces_lot_occupied");
        filter.addAction("leave_overtime");
        filter.addAction("space_error");
        filter.addAction("balance_is_not_enough");
        filter.addAction("entranceIo");
        // From API 33 RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below API 33 the receiver is registered without an export flag.
            registerReceiver(actionReceiver, filter);
        }

    }

    protected void setStatusBarColor() {
        // Subclasses can override this to use another colour or to leave the status bar alone.
        StatusBarUtil.setColor( this, getResources().getColor( R.color.bg_color_title ));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        Log.d(this.getClass().getSimpleName(), "onDestroy: ");
        // Pairs with the registration in onCreate.
        unregisterReceiver(actionReceiver);
        // After this, getTopActivity no longer returns this activity.
        ActivityManager.getInstance().removeActivity( this );
    }

    /**
     * Passing null means the new activity gets no "bundle_view" extra.
     */
    public void openActivity(Class<?> cls) {
        openActivityWithString(cls, null);
    }

    /**
     * 实体传值
     */
    public void openActivityWithSerializable(Class<?> cls, Serializable bundleView) {
        Intent intent = new Intent( this, cls );
        if (bundleView != null) {
            // "bundle_view" is the single key that getBundleSerializable reads back.
            intent.putExtra( "bundle_view", bundleView );
        }
        startActivity( intent );
    }

    /**
     * 字符串传值
     */
    public void openActivityWithString(Class<?> cls, String bundleView) {
        Intent intent = new Intent( this, cls );
        // The extra is added only when StringUtils.isNotEmpty accepts the value, so the target's
        // getBundleString returns null otherwise.
        if (StringUtils.isNotEmpty( bundleView )) {
            intent.putExtra( "bundle_view", bundleView );
        }
        startActivity( intent );
    }


    /**
     * 用户申请授权
     */
    public void requestPermissions(String... permissions) {
        try {
            // Nothing is requested on older platforms or when the app targets an older SDK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                List<String> permissionList = getDeniedPermissions( permissions );
                if (permissionList != null && permissionList.size() > 0) {
                    String[] deniedPermissions = permissionList.toArray( new String[permissionList.size()] );
                    // requestPermissions(String[], int) is found by reflection and called with
                    // request code 0, so onRequestPermissionsResult sees 0. Any exception is
                    // swallowed, and the call then does nothing.
                    Method requestPermissions = getClass().getMethod( "requestPermissions", new Class[]{String[].class, int.class} );
                    requestPermissions.invoke( this, deniedPermissions, 0 );
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 判断权限是否全部授予
     */
    public boolean allGranted(int[] grantResults) {
        // An empty result array counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取尚未授权或需要说明的Permissions
     */
    public List<String> getDeniedPermissions(String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            try {
                // A permission is listed when it is not granted or when a rationale should be
                // shown. If reflection throws, the permissions collected so far are returned.
                // Below API 23 the list is empty.
                for (String permission : permissions) {
                    Method checkSelfPermission = getClass().getMethod( "checkSelfPermission", new Class[]{String.class} );
                    Method shouldShowRequestPermissionRationale = getClass().getMethod( "shouldShowRequestPermissionRationale", new Class[]{String.class} );
                    if ((Integer) checkSelfPermission.invoke( this, permission ) != PackageManager.PERMISSION_GRANTED
                            || (Boolean) shouldShowRequestPermissionRationale.invoke( this, permission )) {
                        permissionList.add( permission );
                    }
                }
            } catch (Throwable e) {
            }
        }
        return permissionList;
    }

    /**
     * 获取页面传递过来的字符串参数
     */
    public String getBundleString() {
        // Null when the starter added no string extra under "bundle_view".
        String stringExtra = getIntent().getStringExtra( "bundle_view" );
        return stringExtra;
    }

    /**
     * 获取页面传递过来的实体类参数
     */
    public Serializable getBundleSerializable() {
        // Reads the same "bundle_view" key, so a String extra is returned here too, because String
        // is Serializable.
        Serializable stringExtra = getIntent().getSerializableExtra( "bundle_view" );
        return stringExtra;
    }



    /**
     * Every value is wrapped with RequestBody.create under the "multipart/form-data" type. Null values
     * become empty strings and all keys are kept.
     */
    public Map<String, RequestBody> buildMultipartParams(Map<String, String> params) {
        Map<String, RequestBody> map1 = new HashMap();
        for (String key : params.keySet()) {
            map1.put( key, RequestBody.create( MediaType.parse( "multipart/form-data" ), params.get( key ) == null ? "" : params.get( key ) ) );
        }
        return map1;
    }

    /**
     * Every live BaseActivity registers its own instance, so one broadcast reaches each of them,
     * and all of their dialogs target the top activity.
     */
    class ActionReceiver extends BroadcastReceiver {
        /**
         * Held for listeners such as RechargeListener, which start activities from the activity
         * that owns this receiver.
         */
        final BaseActivity baseActivity = BaseActivity.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            MessageDialog dialog;
            // The action is tested first, so ClickGuard.isAllowed() is called only for the
            // matching branch. When it returns false the broadcast is dropped and no dialog
            // appears.
            if (action.equals( "parking_spaces_occupied" ) && ClickGuard.isAllowed()) {
                // Type 1 makes ParkingConfirmListener book the suggested space.
                showParkingConflictDialog( intent, 1 );
            } else if (action.equals( "parking_spaces_lot_occupied" ) && ClickGuard.isAllowed()) {
                // The dialog is attached to the stack's top activity, which can be a different
                // activity from the one that owns this receiver.
                dialog = new MessageDialog( ActivityManager.getInstance().getTopActivity() );
                dialog.setTitleText( "车位提示" );
                dialog.showSingleButton();
                dialog.setContent( "您预约的车位已有车辆停放，若不是本人停放请更换其他车位" );
                // On confirm, RefreshOrderListener posts "refresh_order" so that order screens
                // reload.
                dialog.setListener( new RefreshOrderListener( this, dialog ) );
                dialog.show();
            } else if (action.equals( "reserver_overtime" ) && ClickGuard.isAllowed()) {
                dialog = new MessageDialog( ActivityManager.getInstance().getTopActivity() );
                dialog.setTitleText( "车位提示" );
                dialog.showSingleButton();
                dialog.setContent( "预定时间内未进场，已停止预约" );
                // DismissListener only closes the dialog.
                dialog.setListener( new DismissListener( this, dialog ) );
                dialog.show();
            } else if (action.equals( "parking_occupied" ) && ClickGuard.isAllowed()) {
                // Type 2 makes ParkingConfirmListener open navigation to the suggested car park.
                showParkingConflictDialog( intent, 2 );
            } else if (action.equals( "leave_overtime" ) && ClickGuard.isAllowed()) {
                // Content such as {"previousSpace":{"spaceNum":"A12"}} is read twice.
                // previousSpace comes back as JSON text and is parsed again, giving the message
                // "A12号车位离场超时".
                String extra = intent.getStringExtra( "content" );
                String previousSpace = JSON.parseObject( extra ).getString( "previousSpace" );
                String spaceNum = JSON.parseObject( previousSpace ).getString( "spaceNum" );
                dialog = new MessageDialog( ActivityManager.getInstance().getTopActivity() );
                dialog.setTitleText( "离场超时" );
                dialog.showSingleButton();
                dialog.setContent( spaceNum + "号车位离场超时" );
                dialog.setListener( new LeaveOvertimeListener( this, dialog ) );
                dialog.show();
            } else if (action.equals( "space_error" ) && ClickGuard.isAllowed()) {
                dialog = new MessageDialog( ActivityManager.getInstance().getTopActivity() );
                dialog.setTitleText( "免单提示" );
                dialog.showSingleButton();
                dialog.setContent( "车位异常免单，本次订单免单" );
                dialog.setListener( new SpaceErrorListener( this, dialog ) );
                dialog.show();
            } else if (action.equals( "balance_is_not_enough" ) && ClickGuard.isAllowed()) {
                // This is the only dialog with both confirm and cancel buttons built inline here,
                // and confirm leads to RechargeListener.
                dialog = new MessageDialog( ActivityManager.getInstance().getTopActivity() );
                dialog.setTitleText( "充值提示" );
                dialog.setCancelText( "取消" );
                dialog.setConfirmText( "充值" );
                dialog.setContent( "您当前账户余额不足，请及时充值" );
                dialog.setListener( new RechargeListener( this, dialog ) );
                dialog.show();
            } else if (action.equals( "entranceIo" ) && ClickGuard.isAllowed()) {
                // Opens the floor map for the parkingId in the broadcast, using the area, point
                // and space type stored in ParkingPrefs, with an empty string as the second
                // argument.
                FloorMapWebActivity.start( ActivityManager.getInstance().getTopActivity(), "", intent.getStringExtra( "parkingId" ), ParkingPrefs.getAreaId(), ParkingPrefs.getPoint(), ParkingPrefs.getSpaceType() );
            }
        }
    }

    /**
     * Expects content such as
     * {"previousSpace":{"spaceNum":"B3","parking":{"parkingName":"North",...}},"lastSpace":{"spaceNum":"B7","spaceId":...,"parking":{"parkingName":"South",...}}},
     * where parking also holds pointLat and pointLng. Each nested value is read back as JSON text
     * and parsed again.
     */
    private void showParkingConflictDialog(Intent intent, int type) {
        String extra = intent.getStringExtra( "content" );
        String previousSpace = JSON.parseObject( extra ).getString( "previousSpace" );
        String spaceNum = JSON.parseObject( previousSpace ).getString( "spaceNum" );
        String parking = JSON.parseObject( previousSpace ).getString( "parking" );
        String pointLat = JSON.parseObject( parking ).getString( "pointLat" );
        String pointLng = JSON.parseObject( parking ).getString( "pointLng" );
        String parkingNmae = JSON.parseObject( parking ).getString( "parkingName" );
        String lastSpace = JSON.parseObject( extra ).getString( "lastSpace" );
        String lastSpaceNum = JSON.parseObject( lastSpace ).getString( "spaceNum" );
        String lastParking = JSON.parseObject( lastSpace ).getString( "parking" );
        String lastPointLat = JSON.parseObject( lastParking ).getString( "pointLat" );
        String lastPointLng = JSON.parseObject( lastParking ).getString( "pointLng" );
        String lastParkingNmae = JSON.parseObject( lastParking ).getString( "parkingName" );
        String lastSpaceId = JSON.parseObject( lastSpace ).getString( "spaceId" );

        MessageDialog dialog = new MessageDialog( ActivityManager.getInstance().getTopActivity() );
        dialog.setTitleText( "车位提示" );
        dialog.setCancelText( "取消" );
        dialog.setConfirmText( "确定" );
        // The message pairs the suggested car park's name with the old spaceNum and the suggested
        // lastSpaceNum. For the sample it names South, B3 and B7.
        dialog.setContent( lastParkingNmae + ",您已选车位" + spaceNum + "已有车辆停放。\n 若不是您本人停放，是否接受更换通停车场" + lastSpaceNum + "车位号？" );
        // The previous car park becomes the route start and the suggested one the end. lastSpaceId
        // is what type 1 books.
        dialog.setListener( new ParkingConfirmListener( this, type, lastSpaceId, pointLat, pointLng, lastPointLat, lastPointLng, parkingNmae, lastParkingNmae, dialog ) );
        dialog.show();
    }

    /**
     * The request runs on the IO scheduler and the result is delivered on the main thread, where
     * BookingCallback shows "预定中..." as its loading text.
     */
    void submitBooking(BookingOrderRequest bookingOrderRequest) {
        ApiClient.getInstance().createReservation( bookingOrderRequest ).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() ).subscribe( new BookingCallback( this, this, true, "预定中..." ) );
    }

}
