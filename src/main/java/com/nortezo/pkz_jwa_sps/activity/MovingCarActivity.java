/*
 * Car-moving screen with no setup of its own. getLayoutId sets the title and returns the layout,
 * the views come from the binding, and the confirm button's onViewClicked opens OneMovingActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.parkingwang.vehiclekeyboard.view.InputView;

@SuppressLint("Registered")
public class MovingCarActivity extends BaseActivity {
    /**
     * Filled in by MovingCarActivity_ViewBinding; no code in this class reads them.
     */
    InputView inputView;
    CheckBox ckType;
    EditText inputData;
    Button sure;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.one_click_car_moving);
        return R.layout.activity_moving_car;
    }

    public void onViewClicked() {
        openActivity(OneMovingActivity.class);
    }
}
