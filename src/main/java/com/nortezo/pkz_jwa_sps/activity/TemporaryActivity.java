/*
 * A service-menu screen built on the view_home_service layout. initData and initView are empty,
 * and its binding class fills the view fields. onViewClicked acts only on the add-car entry, which
 * opens AddCarActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

@SuppressLint("Registered")
public class TemporaryActivity extends BaseActivity {

    RecyclerView recyclerView;
    RelativeLayout addCar;
    LinearLayout illegalQuery;
    LinearLayout lineLimitedQuery;
    LinearLayout deductionQuery;
    LinearLayout carMoving;
    LinearLayout carWashShop;
    LinearLayout gasStation;
    LinearLayout shop4s;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    public void onViewClicked(View view) {
        // Any id other than add_car matches no case and falls through, so those entries do nothing
        // in this method.
        switch (view.getId()) {
            case R.id.add_car:
                openActivity(AddCarActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_service;
    }
}
