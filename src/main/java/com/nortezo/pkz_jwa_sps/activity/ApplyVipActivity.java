/*
 * Runs a deposit payment screen with two mutually exclusive pay-method boxes and a pay button.
 * initView starts loading the parking config through ApiClient, passes the pay handler to the
 * PayActivity base through setCallbackHandler, and creates the payment SDK object. getLayoutId
 * registers a receiver for the pay-success broadcast, which forwards success to that same handler
 * as message 200.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.PayActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApplyVipActivity extends PayActivity implements CompoundButton.OnCheckedChangeListener {

    CheckBox ckVipAlipay;
    CheckBox ckVipWeixin;
    Button btnVipPay;
    TextView tvMoney;

    ApplyVipActivity.PaySuccessReceiver receiver;

    double money;
    /**
     * Holds "alipay", "wechat", or null when neither box is checked.
     */
    String payType;
    private IWXAPI wxApi2;

    UserInfo userInfo;

    @SuppressLint("HandlerLeak")
    private Handler handler = new ApplyVipPayHandler(this);

    private void loadPayInfo (){
        // The config request runs on the io scheduler, and VipDepositCallback receives the result
        // on the main thread.
        ApiClient.getInstance().getParkingConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VipDepositCallback(this, this));
    }

    @Override
    protected void onAuthCodeReceived(String authCode) {

    }

    @Override
    protected void initData() {
        ckVipAlipay.setOnCheckedChangeListener(this);
        ckVipWeixin.setOnCheckedChangeListener(this);

        btnVipPay.setOnClickListener(new ApplyVipClickListener(this));
    }

    @Override
    protected void initView() {
        loadPayInfo();
        setCallbackHandler(handler);
        // Creates the payment SDK API object with the given app id string and keeps it in wxApi2.
        wxApi2 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.deposit);

        // Registered at most once per instance and not exported (below API 33, open only to
        // senders holding the app's signature permission), so broadcasts from other apps cannot
        // reach it; onDestroy unregisters it.
        if(receiver == null){
            receiver = new PaySuccessReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.nortezo.pkz_jwa_sps.wxpaysuccess");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter, "com.nortezo.pkz_jwa_sps.permission.PAY_RESULT", null);
            }
        }

        // The saved user is loaded every time the layout id is requested.
        userInfo = UserStore.loadUser(this);

        return R.layout.activity_apply_vip;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes act as one choice: checking one clears the other. That setChecked(false)
        // call comes back here with isChecked false and clears payType before the new value is set.
        switch (buttonView.getId()){
            case R.id.ck_vip_alipay:
                if(isChecked){
                    ckVipWeixin.setChecked(false);
                    payType = "alipay";
                } else {
                    payType = null;
                }
                break;
            case R.id.ck_vip_weixin:
                if(isChecked){
                    ckVipAlipay.setChecked(false);
                    payType = "wechat";
                } else {
                    payType = null;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null only if getLayoutId never ran, in which case nothing was registered.
        if(receiver != null){
            unregisterReceiver(receiver);
        }
    }

    public class PaySuccessReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter already limits the action to this one, and the check repeats it before
            // posting.
            if(action.equals("com.nortezo.pkz_jwa_sps.wxpaysuccess")){
                // Message 200 is the only code posted here; ApplyVipPayHandler decides what it
                // does.
                handler.sendEmptyMessage(200);
            }
        }
    }

}
