/*
 * Collects a driver's license number and an archives number from two reused input rows and submits
 * them as a score-deduction query. initView relabels each row's tv_car_no label and input_data
 * field. onViewClicked is reached through the click listener that the view binding attaches to
 * sure. It checks both fields, builds the form map, sends it on an IO thread and passes the reply
 * to DeductionQueryCallback on the main thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("Registered")
public class DeductionQueryActivity extends BaseActivity {

    Button sure;
    /**
     * carNo1 and carNo2 hold two copies of the same row layout, each with its own tv_car_no and
     * input_data, so each lookup must go through its row view and not through the activity.
     */
    View carNo1;
    View carNo2;

    private EditText driverLicenseInput;
    private EditText archivesNoInput;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ((TextView) carNo1.findViewById(R.id.tv_car_no)).setText(R.string.driver_is_license);
        driverLicenseInput = carNo1.findViewById(R.id.input_data);
        driverLicenseInput.setHint(R.string.please_input_driver_is_license);

        ((TextView) carNo2.findViewById(R.id.tv_car_no)).setText(R.string.archives_no);
        archivesNoInput = carNo2.findViewById(R.id.input_data);
        archivesNoInput.setHint(R.string.please_input_archivs_no);

    }

    public void onViewClicked() {
        // Both checks trim first, so input of only spaces counts as empty. The first empty field
        // shows its own hint as a toast and stops the request.
        if (driverLicenseInput.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(DeductionQueryActivity.this, R.string.please_input_driver_is_license);
            return;
        }
        if (archivesNoInput.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort(DeductionQueryActivity.this, R.string.please_input_archivs_no);
            return;
        }
        // Keys are the form names the query sends. The values are the trimmed texts, so "  A123 "
        // is sent as "A123".
        Map<String, String> params = new HashMap<>();
        params.put("licensenumber", driverLicenseInput.getText().toString().trim());
        params.put("licenseid", archivesNoInput.getText().toString().trim());

        // The request runs on the RxJava IO scheduler and its result is observed on the main
        // thread, so the callback may update views.
        ApiClient.getInstance().queryScoreDeduction(buildMultipartParams(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DeductionQueryCallback(this,this));
    }

    @Override
    protected int getLayoutId() {
        // The title is set as a side effect of returning the layout id.
        setTitle(R.string.deduction_query);
        return R.layout.activity_deduction_query;
    }
}
