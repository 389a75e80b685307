/*
 * Lets the logged-in user set a password that is confirmed by an SMS code sent to their stored
 * mobile number. Tapping the code view requests a code, and on success starts a 60-second
 * countdown that keeps the view disabled until the last tick. Tapping the finish button validates
 * the three inputs, which also stores them in fields, then posts them with the mobile number and
 * closes the page on success. The countdown subscription is held across calls and is disposed in
 * onDestroy.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ResetPasswordResponse;
import com.nortezo.pkz_jwa_sps.ResponseBean.SMSCodeResponse;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.CustomObserver;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.ParserUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.uiutil.ResUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_sms_code)
    EditText edtSmsCode;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_password_agin)
    EditText edtPasswordAgin;
    @BindView(R.id.btn_over)
    Button btnOver;
    /**
     * Countdown subscription, kept so that onDestroy can stop the ticks from updating the views of
     * a destroyed page.
     */
    Disposable timerDisposable;
    UserInfo userInfo;
    /**
     * Number of ticks the countdown emits, which is also the number of seconds shown on the first
     * tick.
     */
    long countdownSeconds = 60;

    /**
     * These three fields are filled by validateInput and read by resetPassword only after
     * validation has passed, so the request carries the values just checked.
     */
    private String firstPassword;
    private String secondPassword;
    private String smsCode;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.setting_password);
        // This user supplies the mobile number for the label and for both requests.
        userInfo = UserStore.loadUser(this);
        return R.layout.activity_reset_pay_password;
    }

    @Override
    protected void initData() {
        tvVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSmsCode();
            }
        });

        btnOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    @Override
    protected void initView() {
        tvPhone.setText(userInfo.getMobile());
    }

    final void requestSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", userInfo.getMobile());
        params.put("type", "2");
        // The countdown starts only after the server reports success. A null parse, a failure flag
        // or an error code all show the same failure toast and leave the code view enabled.
        ApiClient.getInstance().getSmsCode(buildMultipartParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Object>(this) {
                    @Override
                    protected void onSuccess(String returnStr, Object result) {
                        SMSCodeResponse response = ParserUtils.parserSMSCodeResponse(returnStr);
                        if (null == response) {
                            ToastUtils.showShort(SetPasswordActivity.this, R.string.get_sms_code_fail);
                            return;
                        }
                        if (response.isSuccess()) {
                            ToastUtils.showShort(SetPasswordActivity.this, R.string.get_sms_code_success);
                            startCountdown();
                        } else {
                            ToastUtils.showShort(SetPasswordActivity.this, R.string.get_sms_code_fail);
                        }
                    }

                    @Override
                    protected void onCustomCode(int code, String response, Throwable err) {
                        ToastUtils.showShort(SetPasswordActivity.this, R.string.get_sms_code_fail);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    final void resetPassword() {
        // Validation runs first and fills the three fields used below; ClickGuard can then still
        // drop the request.
        if (!validateInput()) {
            return;
        }

        if (!ClickGuard.isClickAllowed()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mobile", userInfo.getMobile());
        params.put("firstPassword", firstPassword);
        params.put("secondPassword", secondPassword);
        params.put("smsCode", smsCode);
        ApiClient.getInstance().setPassword(buildMultipartParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(String returnStr, Object result) {
                        ResetPasswordResponse response = ParserUtils.parserResetPasswordResponse(returnStr);
                        if (null == response) {
                            ToastUtils.showShort(SetPasswordActivity.this, R.string.reset_password_fail);
                            return;
                        }
                        // On success the page closes; any other outcome keeps it open with the
                        // failure toast so the user can retry.
                        if (response.isSuccess()) {
                            finish();
                            ToastUtils.showShort(SetPasswordActivity.this, R.string.reset_password_success);
                        } else {
                            ToastUtils.showShort(SetPasswordActivity.this, R.string.reset_password_fail);
                        }
                    }

                    @Override
                    protected void onCustomCode(int code, String response, Throwable err) {
                        ToastUtils.showShort(SetPasswordActivity.this, R.string.reset_password_fail);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    final void startCountdown() {
        // Disabling the view blocks a second code request while the countdown runs; only the last
        // tick enables it again.
        tvVerificationCode.setEnabled(false);
        // interval(0, 1 s) fires at once and then every second, and take(60) keeps ticks 0 to 59
        // before completing.
        timerDisposable = (Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(countdownSeconds)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks 0 to 58 show 60s down to 2s, computed as countdownSeconds minus
                        // the tick. Tick 59 restores the label and colour and enables the view,
                        // and replace strips line breaks from the get_code string.
                        if (aLong < countdownSeconds - 1) {
                            tvVerificationCode.setTextColor(ResUtils.getColor(R.color.color_11d1ce));
                            tvVerificationCode.setText(getString(R.string.re_verify, (countdownSeconds - aLong) + "s"));
                        } else {
                            tvVerificationCode.setEnabled(true);
                            tvVerificationCode.setText(getString(R.string.get_code).replace("\n", ""));
                            tvVerificationCode.setTextColor(ResUtils.getColor(R.color.color_50e3c2));
                        }
                    }
                });
    }

    private boolean validateInput() {
        // Values are trimmed, so input made only of whitespace counts as empty. The checks run in
        // a fixed order: code, password, length 6 to 20 inclusive (5 characters fail, 20 pass),
        // repeat, equality, then letters and digits only. The first check that fails shows its
        // toast and returns false.
        firstPassword = edtPassword.getText().toString().trim();
        secondPassword = edtPasswordAgin.getText().toString().trim();
        smsCode = edtSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtils.showShort(this, R.string.please_input_verfy_code);
            return false;
        }
        if (StringUtils.isEmpty(firstPassword)) {
            ToastUtils.showShort(this, R.string.please_input_pay_password);
            return false;
        }
        if (firstPassword.length() < 6 || firstPassword.length() > 20) {
            ToastUtils.showShort(this, getString(R.string.tips_login_pwd_len));
            return false;
        }
        if (StringUtils.isEmpty(secondPassword)) {
            ToastUtils.showShort(this, R.string.please_input_pay_password_again);
            return false;
        }
        if (!StringUtils.isEqual(firstPassword, secondPassword)) {
            ToastUtils.showShort(this, R.string.twice_pay_password_diff);
            return false;
        }
        if (!StringUtils.isLetterDigit(firstPassword) || !StringUtils.isLetterDigit(secondPassword)) {
            ToastUtils.showShort(this, getString(R.string.tips_pwd_num_char));
            return false;
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null test covers a page closed before any code was requested.
        if (null != timerDisposable && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

}
