/*
 * Runs the settings screen: initView shows the installed version name prefixed with V, and
 * onViewClicked, reached through the row listeners the binding installs, opens the phone, password
 * or about-us screens, shows an already-updated tip, or logs out. Logging out clears the stored
 * token, writes false under the login key, starts LoginActivity and then calls ActivityManager's
 * finishAllActivities.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

public class AccountActivity extends BaseActivity {


    TextView tvAccount;
    RelativeLayout rlAccount;
    RelativeLayout rlUpdatePassword;
    RelativeLayout rlAboutUs;
    TextView tvVersion;
    RelativeLayout rlUpdate;
    Button btnExit;

    /**
    * 获取版本信息
    * */
    private String getAppVersion() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup prints the trace and leaves info null, so the method returns null and
        // initView then skips setting the version.
        return info != null ? info.versionName : null;
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.setting);
        return R.layout.activity_account;
    }

    @Override
    protected void initView() {
        // The text is set only for a non-null version name, shown with a leading V; otherwise the
        // view keeps the text from the layout.
        if (getAppVersion() != null) tvVersion.setText("V" + getAppVersion());
        if (getAppVersion() != null) tvVersion.setText("V" + getAppVersion());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * @param view 点击事件。
     */
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id other than the five handled ones leaves the
        // screen unchanged.
        switch (view.getId()) {
            case R.id.rl_account:
                openActivity(UpdatePhoneActivity.class);
                break;
            case R.id.rl_update_password:
                openActivity(SetPasswordActivity.class);
                break;
            case R.id.rl_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.rl_update:
                ToastUtils.showShort(this, getString(R.string.tips_updated));
                break;
            // The token and the login flag are cleared before LoginActivity is started, and
            // finishAllActivities is called last, after the new screen has been requested.
            case R.id.btn_exit:
                TokenStore.clearToken(this);
                LoginStateUtil.putBoolean(this, "login", "login", false);
                openActivity(LoginActivity.class);
                ActivityManager.getInstance().finishAllActivities();
                break;
        }
    }
}
