/*
 * Shows the result of a score-deduction query as eight labelled lines. initView reads a
 * DeductionBean from the activity's bundle. For each bound row view it sets the base_name text to
 * a localized label followed by the matching bean value.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.DeductionBean;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

public class DeductionQueryResultActivity extends BaseActivity {

    /**
     * Each of these is an included row layout with its own base_name TextView, which is why the
     * text lookups go through the row view.
     */
    View deductionNum;
    View deductionNum1;
    View deductionNum2;
    View deductionName;
    View deductionCarType;
    View credentialsStartTime;
    View credentialsEndTime;
    View credentialsState;

    private DeductionBean deductionBean;


    @Override
    protected void initData() {
    }

    /**
     * Lines are built by string concatenation, so a null bean field shows as the label followed by
     * "null".
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The cast expects the bundle to hold a DeductionBean, and any other type throws
        // ClassCastException. If getBundleSerializable returns null, the first getter below throws
        // NullPointerException.
        deductionBean = (DeductionBean) getBundleSerializable();
        ((TextView) deductionNum.findViewById(R.id.base_name)).setText(getString(R.string.driver_is_license_one) + deductionBean.getLicensenumber());
        ((TextView) deductionNum1.findViewById(R.id.base_name)).setText(getString(R.string.archives_no_one) + deductionBean.getLicenseid());
        ((TextView) deductionNum2.findViewById(R.id.base_name)).setText(getString(R.string.deduction) + deductionBean.getScore());
        ((TextView) deductionName.findViewById(R.id.base_name)).setText(getString(R.string.name_one) + deductionBean.getRealname());
        ((TextView) deductionCarType.findViewById(R.id.base_name)).setText(getString(R.string.car_type_one) + deductionBean.getType());
        ((TextView) credentialsStartTime.findViewById(R.id.base_name)).setText(getString(R.string.credentials_start_time) + deductionBean.getStartdate());
        ((TextView) credentialsEndTime.findViewById(R.id.base_name)).setText(getString(R.string.credentials_end_time_) + deductionBean.getEnddate());
        ((TextView) credentialsState.findViewById(R.id.base_name)).setText(getString(R.string.credentials_state) + deductionBean.getLicensestatus());

    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.deduction_query);
        return R.layout.activity_deduction_query_result;
    }
}
