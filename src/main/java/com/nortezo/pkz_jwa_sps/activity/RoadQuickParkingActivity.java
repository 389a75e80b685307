/*
 * Quick on-road parking screen that takes the plate number from the launching bundle and waits for
 * a berth number. Tapping confirm reads the berth number and rejects an empty one with a toast;
 * otherwise it sends a berth-info query to the server on the IO scheduler. RoadOrderCallback2
 * handles the response on the main thread, with access to this activity's fields.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.Button;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RoadQuickParkingActivity extends BaseActivity {

    NumberInputView numberInput;
    Button btnConfirm;
    UserInfo userInfo;
    String spaceNumber;
    String plateNumber;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.road_parking);
        userInfo = UserStore.loadUser(this);
        // Whatever getBundleString returns is kept in plateNumber and logged at debug level for
        // tracing.
        plateNumber = getBundleString();
        Logger.debug("----------plate=" + plateNumber);
        return R.layout.activity_road_quick_parking;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        btnConfirm.setOnClickListener(view -> {
            spaceNumber = numberInput.getEditContent();
            // An empty berth number stops here with a prompt, so no request is sent.
            if (StringUtils.isEmpty(spaceNumber)) {
                ToastUtils.showShort(this, getString(R.string.tips_input_berth_number));
                return;
            }

            // The berth number is the only field, under the name spaceNumber, and the map is
            // turned into request parts by the base activity's buildMultipartParams.
            Map<String, String> roadRequestMap = new HashMap<>();
            roadRequestMap.put("spaceNumber", spaceNumber);
            ApiClient.getInstance().queryRoadSpaceInfo(buildMultipartParams(roadRequestMap)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new RoadOrderCallback2(this, this));
        });
    }


}
