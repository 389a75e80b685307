/*
 * Launch screen that chooses between the policy dialog and the delayed start. initView calls
 * routeByLoginState, which shows PolicyDialog when no agreement is stored and otherwise goes
 * through checkPermissionAndStart to scheduleSplash. scheduleSplash posts LaunchCheckRunnable to
 * run after 2000 ms. A permission result with request code 0 shows a notice when allGranted
 * returns false, stores a flag through LoginStateUtil and then schedules the same delayed start.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.os.Build;
import android.os.Handler;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.PolicyStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.PolicyDialog;

public class MainActivity extends BaseActivity {
    PolicyDialog permissionDialog;
    final void checkPermissionAndStart() {

        // On API 23 or later without the stored flag, the only effect is reading the target SDK
        // version; the delayed start is scheduled in every case.
        if(!LoginStateUtil.getBoolean(SLParkingApplication.getAppContext(), "permisson", "state", false)&&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            int targetVersion = getApplicationInfo().targetSdkVersion;
        }
        scheduleSplash();
    }
    private void routeByLoginState() {
        boolean agreement= PolicyStore.loadAgreement(SLParkingApplication.getAppContext());
        if(agreement){
            checkPermissionAndStart();
        }else{
            showPermissionDialog();
        }
    }
    private void showPermissionDialog(){
        permissionDialog=new PolicyDialog(this);
        permissionDialog.setListener(new MainDialogCallback(this));
        permissionDialog.show();
    }
    private void scheduleSplash() {
        new Handler().postDelayed(new LaunchCheckRunnable(this), 2000);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        routeByLoginState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        if(requestCode==0){
            boolean allow=allGranted(grantResults);
            if(!allow){
                ToastUtils.showShort(SLParkingApplication.getAppContext(), R.string.notifyMsg);
            }
            // The flag is stored even when permissions were refused, so on later launches the
            // condition above sees it as set.
            LoginStateUtil.putBoolean(SLParkingApplication.getAppContext(),
                    "permisson", "state", true);
            scheduleSplash();
        }
    }
}
