/*
 * Recharge screen built on PayActivity. It shows the stored user's balance and keeps the four
 * preset-amount boxes, and separately the two payment-method boxes, mutually exclusive, recording
 * the choice in money and payType for checkInput. getLayoutId loads the user and registers a
 * receiver for the payment-success broadcast, which forwards it as message 200 to the same handler
 * given to PayActivity through setCallbackHandler; onDestroy unregisters the receiver.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.common.PayActivity;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RechargeActivity extends PayActivity implements CompoundButton.OnCheckedChangeListener {
    String money;
    /**
     * Holds "alipay", "wechat" or null, and is set only by the payment-method boxes.
     */
    String payType;
    /**
     * Created once in getLayoutId; when it is non-null it has been registered, which onDestroy
     * relies on.
     */
    private RechargeResultReceiver receiver;
    private IWXAPI wxApi3;
    CheckBox ckAlipay;
    CheckBox ckWeixinPay;
    Button btnConfirm;
    EditText edtMoney;
    CheckBox rbGold1;
    CheckBox rbGold2;
    CheckBox rbGold3;
    CheckBox rbGold4;
    TextView tvBalance;

    UserInfo userInfo;
    /**
     * Created at construction, so the receiver registered in getLayoutId and initView both use
     * this one instance.
     */
    private Handler handler = new RechargePaymentHandler(this);

    @Override
    protected int getLayoutId() {
        setTitle(R.string.recharge);

        // Loaded here because initView reads the balance from it, so this method must run before
        // initView.
        userInfo = UserStore.loadUser(this);

        // The null check keeps the receiver from being registered twice if this method runs again
        // on the same instance.
        if (receiver == null) {
            receiver = new RechargeResultReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.nortezo.pkz_jwa_sps.wxpaysuccess");
            // From API 33 the export flag is passed. NOT_EXPORTED limits the success broadcast to
            // this app; below it, the app's signature permission does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter, "com.nortezo.pkz_jwa_sps.permission.PAY_RESULT", null);
            }
        }

        return R.layout.activity_recharge;
    }

    /**
     * An inner class so it can reach the activity's handler; an intent with any other action is
     * ignored.
     */
    public class RechargeResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.nortezo.pkz_jwa_sps.wxpaysuccess")) {
                handler.sendEmptyMessage(200);
            }
        }
    }

    @Override
    protected void initView() {
        setCallbackHandler(handler);

        wxApi3 = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi3.registerApp("YOUR_WECHAT_APP_ID");


        // The balance text is the user's money followed by the unit string; for example, 50
        // becomes "50" plus R.string.yuand.
        String balance = userInfo.getMoney() + getString(R.string.yuand);
        tvBalance.setText(balance);
    }

    @Override
    protected void initData() {
        // All six boxes share one listener, onCheckedChanged, which tells them apart by view id.
        ckAlipay.setOnCheckedChangeListener(this);
        ckWeixinPay.setOnCheckedChangeListener(this);
        rbGold1.setOnCheckedChangeListener(this);
        rbGold2.setOnCheckedChangeListener(this);
        rbGold3.setOnCheckedChangeListener(this);
        rbGold4.setOnCheckedChangeListener(this);
        btnConfirm.setOnClickListener(new RechargeClickListener(this));
    }

    /**
     * The boxes are kept mutually exclusive by hand. Each setChecked(false) calls this again with
     * isChecked false, which only clears payType before the new value is set, so there is no loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.ck_alipay:
                // Unchecking a box clears payType, so no method stays chosen without a ticked box.
                if (isChecked) {
                    ckWeixinPay.setChecked(false);
                    payType = "alipay";
                } else {
                    payType = null;
                }
                break;
            case R.id.ck_weixin_pay:
                if (isChecked) {
                    ckAlipay.setChecked(false);
                    payType = "wechat";
                } else {
                    payType = null;
                }
                break;
            // Each setChecked(false) re-enters this method with isChecked false, which the amount
            // cases ignore, and unticking a preset leaves the amount field unchanged. Example:
            // ticking rbGold3 unticks the other three and writes "300" into edtMoney.
            case R.id.rb_gold1:
                if (isChecked) {
                    rbGold2.setChecked(false);
                    rbGold3.setChecked(false);
                    rbGold4.setChecked(false);
                    edtMoney.setText("100");
                }
                break;
            case R.id.rb_gold2:
                if (isChecked) {
                    rbGold1.setChecked(false);
                    rbGold3.setChecked(false);
                    rbGold4.setChecked(false);
                    edtMoney.setText("200");
                }
                break;
            case R.id.rb_gold3:
                if (isChecked) {
                    rbGold2.setChecked(false);
                    rbGold1.setChecked(false);
                    rbGold4.setChecked(false);
                    edtMoney.setText("300");
                }
                break;
            case R.id.rb_gold4:
                if (isChecked) {
                    rbGold2.setChecked(false);
                    rbGold3.setChecked(false);
                    rbGold1.setChecked(false);
                    edtMoney.setText("500");
                }
                break;
        }
    }

    /**
     * Left empty: this screen does nothing with an auth code.
     */
    @Override
    protected void onAuthCodeReceived(String authCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Returns false and shows a toast at the first missing value, checking the amount before the
     * payment method, and stores the trimmed amount in money as a side effect. Example: an amount
     * of "  " trims to empty, so the payment-method check is never reached.
     */
    final boolean checkInput() {
        money = edtMoney.getText().toString().trim();
        if (StringUtils.isEmpty(money)) {
            ToastUtils.showShort(this, getString(R.string.tips_input_money));
            return false;
        }

        if (StringUtils.isEmpty(payType)) {
            ToastUtils.showShort(this, getString(R.string.tips_select_recharge_mode));
            return false;
        }

        return true;
    }
}
