/*
 * Shows the result of a violation query. The IllegalBean from the bundle supplies the plate,
 * count, fine total and score total for the header, and its data list fills IllegalRecordAdapter.
 * Tapping a record opens IllegalDetailsActivity with that record passed as a serializable.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.IllegalBean;
import com.nortezo.pkz_jwa_sps.ResponseBean.IllegalDetails;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.ownparking.IllegalRecordAdapter;

@SuppressLint("Registered")
public class IllegalQueryResultActivity extends BaseActivity {

    TextView plateNum;
    TextView illegalNum;
    TextView illegalMoney;
    TextView illegalFraction;
    RecyclerView recyclerView;

    private IllegalBean illegalBean;
    private IllegalRecordAdapter adapter;

    @Override
    protected void initData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The bundle must hold an IllegalBean, or this cast throws.
        illegalBean = (IllegalBean)getBundleSerializable();

        plateNum.setText(String.format(getString(R.string.txt_plate_no__), illegalBean.getCarNo()));
        illegalNum.setText(String.format(getString(R.string.violation_num), illegalBean.getVioNum()));
        illegalMoney.setText(String.format(getString(R.string.violation_num), illegalBean.getFineTotal()));
        illegalFraction.setText(String.format(getString(R.string.violation_num), illegalBean.getIntegralTotal()));

        adapter = new IllegalRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(illegalBean.getData());
        // Each clicked item is cast to IllegalDetails, the same type IllegalDetailsActivity casts
        // its bundle back to.
        adapter.setOnItemClickListener(((itemView, data, position) ->{
            openActivityWithSerializable(IllegalDetailsActivity.class,((IllegalDetails)data));
        }));
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.Illegal_query);
        return R.layout.activity_illegal_query_result;
    }
}
