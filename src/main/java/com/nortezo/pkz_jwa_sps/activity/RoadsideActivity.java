/*
 * Roadside car-finding screen that shows the saved location's address and gives the berth number
 * input a RoadsideInputListener to react once input is complete. No data is loaded in initData.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.Button;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

public class RoadsideActivity extends BaseActivity {

    NumberInputView numberInput;
    TextView tvLocation;
    Button btnKeep;
    private Location location;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.reverse_look_car);
        return R.layout.activity_roadside;
    }

    @Override
    protected void initView() {
        // A saved location must exist, because its address is read with no null check.
        location = LocationStore.loadLocation(this);
        tvLocation.setText(location.getAddress());
        numberInput.setInputCompleteListener(new RoadsideInputListener(this));
    }

    @Override
    protected void initData() {

    }

    /**
     * Only shows a toast that the feature is not open yet; nothing else happens.
     */
    public void onViewClicked() {
        ToastUtils.showShort(this, getString(R.string.not_open));
    }

}
