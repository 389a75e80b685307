package com.nortezo.pkz_jwa_sps.activity;

import android.widget.Button;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 退押金: shows the VIP deposit to be returned and sends the refund request.
 */
public class BackDepositActivity extends BaseActivity {

    TextView tvBackMoney;
    Button btnBackDeposit;

    UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.return_deposit);
        // The refund request and the later user type change both need the stored user.
        userInfo = UserStore.loadUser(this);
        return R.layout.activity_back_deposit;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        btnBackDeposit.setOnClickListener(new BackDepositClickListener(this));
        loadDeposit();
    }

    /**
     * The refund amount is the configured VIP deposit ("vip_charge_price").
     */
    private void loadDeposit() {
        ApiClient.getInstance().getParkingConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BackDepositSubscriber(this, this));
    }
}
