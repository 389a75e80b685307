/*
 * Lets a user open a new monthly parking card or renew an existing one, then pay for it. start
 * puts a parking, an optional existing card and a type into the intent. getLayoutId reads them
 * back, loads the stored user, and picks the title, parking and charge rule, so it must run before
 * initView uses parking and userInfo. initView then sends two requests, for the user's plates and
 * for the card prices, and hands the results to callbacks that get this activity. submitPayment
 * builds the purchase request from monthPrice, monthCount and plateId as they stand when it is
 * called.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.MonthCard;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.PayMonthCardRequest;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddMonthCardActivity extends BaseActivity {
    TextView tvParkingName;
    TextView tvCount;
    RelativeLayout rlCount;
    TextView tvPrice;
    EditText edtPayPassword;
    Button btnCommit;

    View rootView;
    Parking parking;
    MonthCard monthCard;
    int monthType;
    String plateId;
    /**
     * Starts at -1 and monthPrice at 0.00; submitPayment sends whatever these hold without
     * checking them.
     */
    int monthCount=-1;
    double monthPrice=0.00;

    private String chargeRuleId;
    private UserInfo userInfo;



    /**
     * The keys "parking", "month_card" and "month_type" must match the ones getLayoutId reads; the
     * two objects go in as Serializable extras and come back through getSerializableExtra.
     */
    public static void start(
            Context context,
            Parking parking,
            MonthCard monthCard,
            int monthType) {
        Intent intent = new Intent(context, AddMonthCardActivity.class);
        intent.putExtra("parking", parking);
        intent.putExtra("month_card", monthCard);
        intent.putExtra("month_type",monthType);
        context.startActivity(intent);
    }


    private void loadMonthCards() {
        // Fetches only the first page of 20 plates for the stored user, so a user with more than
        // 20 plates gets only those 20 in the callback.
        ApiClient.getInstance().getPlatePage(1,20,userInfo.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlateNumListCallback2(this,this));
    }
    /**
     * 加载月卡价格
     */
    private void loadMonthCardPrice() {
        // chargeRuleId stays null for a new card when the parking's own rule id is empty, and that
        // null is passed on as is; "auto" is sent as the fixed vehicle type.
        ApiClient.getInstance().getMonthCardPrices(parking.getParkingId(),chargeRuleId,"auto")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthCardPriceCallback(this,this));
    }

    /**
     * 开通月卡或缴纳续费
     */
    final void submitPayment() {
        // Every field is read at call time, so a plate or price set after the screen opened is
        // what gets sent.
        PayMonthCardRequest request=new PayMonthCardRequest();
        request.setMonthCardPrice(monthPrice);
        request.setMonthCount(monthCount);
        request.setParkingId(parking.getParkingId());
        request.setPlaId(plateId);
        request.setUserId(userInfo.getId());
        //请求支付
        ApiClient.getInstance().buyMonthCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MonthCardPurchaseCallback(this,this));
    }




    @Override
    protected int getLayoutId() {

        if (getIntent()!=null){
            parking = (Parking)getIntent().getSerializableExtra("parking");
            monthCard = (MonthCard)getIntent().getSerializableExtra("month_card");
            // month_type falls back to 0 when the extra is absent.
            monthType=getIntent().getIntExtra("month_type",0);
        }
        userInfo= UserStore.loadUser(this);

        // No card means opening a new one, with the parking from the intent. With a card this is a
        // renewal, and the card's own parking replaces the intent's parking and supplies the plate
        // and charge rule.
        if (monthCard==null){
            setTitle(R.string.opening_month_card_1);

            if (StringUtils.isNotEmpty(parking.getChargeRuleId())){
                chargeRuleId=parking.getChargeRuleId();
            }
        }else{
            setTitle(R.string.opening_month_card_2);

            plateId=monthCard.getPlateId();
            parking=monthCard.getParking();

            chargeRuleId=monthCard.getParking().getChargeRuleId();
        }


        rootView = View.inflate(this, R.layout.activity_add_month_card, null);

        return R.layout.activity_add_month_card;
    }

    @Override
    protected void initView() {
        // Depends on getLayoutId having set parking, either from the intent or from the card.
        tvParkingName.setText(parking.getParkingName());
        loadMonthCards();
        loadMonthCardPrice();

    }

    @Override
    protected void initData() {
        rlCount.setOnClickListener(new MonthCardClickListener(this));
        btnCommit.setOnClickListener(new AddMonthCardSubmitListener(this));

    }



}
