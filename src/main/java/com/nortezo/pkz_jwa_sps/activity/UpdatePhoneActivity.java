/*
 * Lets the user change the bound mobile number. It shows the stored number, enables the commit
 * button only while the new-number field has text, and hands commit clicks to
 * UpdatePhoneClickListener. requestSmsCode asks the server for a code and, only on success, starts
 * a countdown on the given TextView. verifySmsCode sends phoneNumber and the entered code to
 * changeMobile, with the result going to UpdatePhoneSuccessCallback. The countdown's Disposable is
 * kept so onDestroy can stop it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;

public class UpdatePhoneActivity extends BaseActivity {

	TextView tvPhone;
	EditText ectNewPhone;
	Button btnCommit;

	UserInfo userInfo;
	/**
	 * Serves both as the number of ticks taken and as the base for the label, so changing it
	 * changes both together.
	 */
	long countdownSeconds = 60L;  // 倒计时60秒
	String phoneNumber;

	/**
	 * Holds the running countdown subscription; it is set in onSubscribe and disposed on
	 * completion or in onDestroy.
	 */
	Disposable disposable;

	@Override
	protected int getLayoutId() {
		setTitle(R.string.change_phone_num);
		// initView reads userInfo, so the user must be loaded here before initView runs.
		userInfo = UserStore.loadUser(this);
		return R.layout.activity_update_phone;
	}

	@Override
	protected void initData() {

		ectNewPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// An empty field disables commit, for example after the user deletes every
				// character.
				btnCommit.setEnabled(s.length() > 0);
			}
		});
		btnCommit.setOnClickListener(new UpdatePhoneClickListener(this));
	}

	@Override
	protected void initView() {
		// The stored mobile is inserted into the format string from bind_phone_num_.
		String phoneText = String.format(getString(R.string.bind_phone_num_), userInfo.getMobile());
		tvPhone.setText(phoneText);
	}

	/**
	 * 倒计时
	 */
	void startCountdown(TextView tvSendSMS) {
		// 设置按钮为不可点击状态
		tvSendSMS.setEnabled(false);
		// 开始倒计时
		Observable.interval(0, 1, TimeUnit.SECONDS)
				.take(countdownSeconds)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<Long>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Saved so that onDestroy can stop the timer if the screen closes
						// mid-countdown.
						disposable = d;
					}

					@Override
					public void onNext(Long tick) {
						tvSendSMS.setBackground(ContextCompat.getDrawable(UpdatePhoneActivity.this,R.drawable.text_border_green));
						// Ticks run 0 to 59 with the first emitted at once, so the label counts
						// 60, 59 … 1 before onComplete replaces it.
						tvSendSMS.setText((countdownSeconds - tick) + "秒后重新获取");
					}

					@Override
					public void onError(Throwable throwable) {
					}

					@Override
					public void onComplete() {
						// 倒计时完成后恢复按钮状态
						tvSendSMS.setText("重新获取");
						// The sequence has already ended here, so disposing only clears the stored
						// handle's state.
						if (disposable != null && !disposable.isDisposed()) {
							disposable.dispose();
						}
						// Re-enables the button only after all 60 ticks; errors leave it disabled
						// because onError does nothing.
						tvSendSMS.setEnabled(true);
						tvSendSMS.setBackground(ContextCompat.getDrawable(UpdatePhoneActivity.this,R.drawable.text_border_red));
					}
				});
	}


	/**
	 * phoneNumber must already hold the new number, because it is what is sent as mobile with type
	 * 3 and the entered code.
	 */
	void verifySmsCode(String smsCode, InputDialog inputDialog) {
		Logger.error("phone = " + phoneNumber);
		Map<String, String> params = new HashMap<>();
		params.put("mobile", phoneNumber);
		params.put("smsCode", smsCode);
		params.put("type", "3");
		ApiClient.getInstance().changeMobile(buildMultipartParams(params))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new UpdatePhoneSuccessCallback(this, this, inputDialog));
	}

	/**
	 * Requests a code for the currently stored mobile, not the newly typed one, using the same
	 * type 3 as verifySmsCode.
	 */
	void requestSmsCode(TextView textView) {
		Map<String, String> params = new HashMap<>();
		params.put("mobile", userInfo.getMobile());
		params.put("type", "3");
		ApiClient.getInstance().getSmsCode(buildMultipartParams(params))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiObserver<String>(this) {
					@Override
					protected void onSuccess(String data) {
						ToastUtils.showShort(UpdatePhoneActivity.this, R.string.send_sms);
						// The countdown starts only after the server accepts the request, so a
						// failed request leaves the button clickable.
						startCountdown(textView);  // 验证码发送成功后启动倒计时
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Stops further ticks so onNext does not touch views after the activity is destroyed.
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
		super.onDestroy();
	}

}
