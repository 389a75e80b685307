/*
 * Login screen that sends either a password or an SMS code, chosen by isPasswordLogin, which
 * switchLoginMode turns into visible or hidden input rows. Listener objects created in initData
 * receive this activity and use its package-private fields and methods, such as phone, agreed,
 * requestSmsCode, startSmsCountdown and login. login clears the stored token, validates input and
 * requests a password-grant token, which LoginObserver receives. requestUserInfo then fetches the
 * user by the token's user id. getLayoutId finishes every other activity and clears the token
 * before the layout is used.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.uiutil.LoadingDialog;
import com.nortezo.pkz_jwa_sps.uiutil.StatusBarUtil;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity {

    EditText edtPhone;
    EditText etSmsCode;
    TextView tvSmsCode;
    LinearLayout lySms;
    EditText edtPassword;
    LinearLayout lyPassword;
    CheckBox ckAgree;
    TextView tvAgreement;
    Button btnLogin;
    TextView tvQuick;
    TextView tvPassword;
    LinearLayout lyRoot;
    EditText editIp;
    Button keep;
    private LoadingDialog loadingDialog;
    /**
     * Not read from edtPhone in this class; requestSmsCode and login use whatever value was last
     * stored here.
     */
    String phone;
    private String password;
    /**
     * Starts true, so the agreement counts as accepted until something sets it to false.
     */
    boolean agreed = true;
    private String serviceText = "";
    private String privacyText = "";
    boolean isPasswordLogin = true;//是否是密码验证
    long countdownSeconds = 60L;
    /**
     * onDestroy disposes it when it is set and still active.
     */
    Disposable disposable;

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.applyStatusBar(this, 0x50);
    }

    // ==========初始化数据==========
    @Override
    protected void initData() {
        edtPhone.addTextChangedListener(new PhoneTextWatcher2(this));
        ckAgree.setOnCheckedChangeListener(new AgreementCheckListener(this));

        //发送验证码
        tvSmsCode.setOnClickListener(new LoginClickListener3(this));
        //登录
        btnLogin.setOnClickListener(new LoginSubmitClickListener(this));
        //切换到密码登录
        tvPassword.setOnClickListener(new LoginClickListener(this));
        //切换到短信登录
        tvQuick.setOnClickListener(new LoginToggleClickListener(this));
    }

    // ==========初始化界面, 包括设置初始化参数等==========
    @Override
    protected void initView() {

        serviceText = getString(R.string.text_service);
        privacyText = getString(R.string.text_privacy);
        //是否是密码验证
        switchLoginMode(isPasswordLogin);


        //设置点击文本

        SpannableString spannableString = new SpannableString(serviceText);
        LocalProtocolSpan linkClickListener = new LocalProtocolSpan(this);
        // Marks characters 7 to 14 of the service text as clickable (the end index is exclusive).
        // The resource string must be at least 15 characters long, or setSpan throws.
        spannableString.setSpan(linkClickListener, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setHighlightColor(Color.TRANSPARENT); //设置点击后的高亮颜色为透明

        tvAgreement.append(spannableString);
        SpannableString spanText = new SpannableString(privacyText);
        PolicySpan linkClickListenerPolicy = new PolicySpan(this);
        // Marks characters 1 to 4 of the privacy text as clickable.
        spanText.setSpan(linkClickListenerPolicy, 1, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.append(spanText);
        // Without LinkMovementMethod, taps on the appended spans would not reach their click
        // handlers.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void switchLoginMode(boolean isPasswordLogin) {
        if (isPasswordLogin) {
            lyPassword.setVisibility(View.VISIBLE);
            lySms.setVisibility(View.GONE);
            tvQuick.setVisibility(View.VISIBLE);
            tvPassword.setVisibility(View.GONE);
        } else {
            lyPassword.setVisibility(View.GONE);
            lySms.setVisibility(View.VISIBLE);
            tvPassword.setVisibility(View.VISIBLE);
            tvQuick.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops the subscription so its callbacks do not reach views of a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            // Nulling the field makes the next showLoading create a fresh dialog.
            loadingDialog = null;
        }
    }

    /**
     * phone must be set before this call. The "type" value "1" is sent as given.
     */
    final void requestSmsCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", "1");
        ApiClient.getInstance().getSmsCode(buildMultipartParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, this));
    }

    final void login(){
        // The token is cleared before validation, so even an attempt rejected by validateInput
        // leaves no stored token.
        TokenStore.clearToken(SLParkingApplication.getAppContext());
        if (!validateInput()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("username", this.phone);
        map.put("grant_type", "password");
        // In SMS mode, validateInput puts the SMS code into password, so the code is sent under
        // the "password" key and auth_type tells the two apart.
        map.put("password", this.password);
        map.put("auth_type", isPasswordLogin ? "pwd" : "sms");
        ApiClient.getInstance().requestAuthToken(buildMultipartParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginObserver(this));
    }

    final void startSmsCountdown(){
        // The label is disabled before the timer starts. Nothing in this method enables it again.
        tvSmsCode.setEnabled(false);
        // interval(0, 1s) emits at once and then every second. take(60) stops after 60 ticks,
        // numbered 0 to 59.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SmsCountdownObserver(this));
    }




    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The message is shown only when the dialog is hidden, so repeated calls do not show it
        // again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.showMessage(getString(R.string.tips_logging));
        }
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    void requestUserInfo(AutoToken token) {
        ApiClient.getInstance().getUserInfo(token.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber2(this, this, true));
    }

    /**
     * Reads the code field or the password field according to the mode and stores it in password.
     * The input is checked before the agreement, so each failed attempt shows a single toast.
     */
    private boolean validateInput() {
        if (isPasswordLogin) {
            password = edtPassword.getText().toString().trim();
            if (StringUtils.isEmpty(password)) {
                ToastUtils.showShort(this, getString(R.string.tips_input_pwd));
                return false;
            }
        } else {
            password = etSmsCode.getText().toString().trim();
            if (StringUtils.isEmpty(password)) {
                ToastUtils.showShort(this, getString(R.string.tips_input_verify_code));
                return false;
            }
        }
        if (!agreed) {
            ToastUtils.showShort(this, getString(R.string.tips_agree_policy));
            return false;
        }
        return true;
    }
    public void onViewClicked() {
        // Stores the trimmed text of editIp as the IP preference, even when it is empty, then
        // shows a long toast.
        ParkingPrefs.setIp(editIp.getText().toString().trim());
        ToastUtils.showLong(this, getString(R.string.tips_change_ip));
    }

    public void showErrorMessage(ApiObserver.ErrorType errorType) {
        String msg;
        // Only CONNECT_TIMEOUT and PARSE_ERROR get their own messages. Every other error type
        // falls through to the generic network error.
        switch (errorType) {
            case CONNECT_TIMEOUT:
                msg = getString(R.string.network_timeout);
                break;
            case PARSE_ERROR:
                msg = getString(R.string.parse_error);
                break;
            default:
                msg = getString(R.string.network_error);
                break;
        }
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected int getLayoutId() {
        // Opening the login screen closes the other activities in ActivityManager and drops the
        // stored token before the layout is set.
        ActivityManager.getInstance().finishOtherActivities(this);
        TokenStore.clearToken(SLParkingApplication.getAppContext());
        return R.layout.activity_login;
    }


}
