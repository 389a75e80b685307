/*
 * Shows an order a booking has just created and pays it from the account balance. start packs the
 * order into the intent and getLayoutId reads it back, so initView and payOrder depend on
 * getLayoutId having run before them. The balance check uses the user stored by UserStore when the
 * screen opened. On a successful payment, "refresh_order" is posted on the default EventBus and
 * the screen closes.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.BanlacePayment;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.requestBean.PaymentRequest;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 待支付订单: the order a booking has just created, paid from the account balance.
 */
public class OrderToBePaidActivity extends BaseActivity {
    /**
     * A plain (non-vip) booking.
     */
    public static final int NORMAL = 0;

    /**
     * Filled by id in OrderToBePaidActivity_ViewBinding and nulled again by its unbind.
     */
    TextView tvParkingName;
    TextView tvSpaceNum;
    TextView tvTime;
    TextView tvMoney;
    Button btnPay;

    /**
     * Both are set in getLayoutId: orderDetail from the intent and userInfo as a stored copy, so
     * the balance does not change while this screen is open.
     */
    OrderDetail orderDetail;
    UserInfo userInfo;

    /**
     * The extra keys must match the ones read back in getLayoutId.
     */
    public static void start(Context context, OrderDetail orderDetail, int type) {
        Intent intent = new Intent(context, OrderToBePaidActivity.class);
        intent.putExtra("order_detail", orderDetail);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.to_be_paid);
        // The intent must carry "order_detail" as start puts it, because initView and payOrder use
        // orderDetail without a null check.
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("order_detail");
        userInfo = UserStore.loadUser(this);
        return R.layout.activity_order_to_be_paid;
    }

    @Override
    protected void initView() {
        // A missing parking or space leaves that view with its layout text.
        if (orderDetail.getParking() != null) {
            tvParkingName.setText(orderDetail.getParking().getParkingName());
        }
        if (orderDetail.getParkingSpace() != null) {
            tvSpaceNum.setText(orderDetail.getParkingSpace().getSpaceNum());
        }
        tvTime.setText(orderDetail.getCrtTime());
        // The amount is joined to the currency text by plain string concatenation, without
        // StringUtils' two-decimal format.
        tvMoney.setText(orderDetail.getRealMoney() + getString(R.string.yuand));
    }

    @Override
    protected void initData() {
        btnPay.setOnClickListener(view -> payOrder());
    }

    /**
     * Too little balance sends the user to recharge instead of paying.
     */
    private void payOrder() {
        // The comparison is strict, so an equal balance pays: a balance of 10 and a price of 10
        // goes through, while 9.99 against 10 opens recharge.
        if (userInfo.getMoney() < orderDetail.getRealMoney()) {
            ToastUtils.showShort(this, getString(R.string.tips_balance_not_enough));
            openActivity(RechargeActivity.class);
            return;
        }
        PaymentRequest paymentRequest = new PaymentRequest();
        paymentRequest.setOrderId(orderDetail.getOrderId());
        // The call runs on the io scheduler, and onSuccess comes back on the main thread, where
        // the toast and finish must run.
        ApiClient.getInstance().payBalance(paymentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BanlacePayment>(this) {
                    @Override
                    protected void onSuccess(BanlacePayment banlacePayment) {
                        ToastUtils.showShort(OrderToBePaidActivity.this, getString(R.string.payment_successful));
                        EventBus.getDefault().post(new EventMessage("refresh_order"));
                        finish();
                    }
                });
    }
}
