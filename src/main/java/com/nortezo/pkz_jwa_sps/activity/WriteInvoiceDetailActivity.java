/*
 * Shows the invoice detail screen: getLayoutId sets the title and picks the layout, while initView
 * and initData are empty, so this class loads nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

@SuppressLint("Registered")
public class WriteInvoiceDetailActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {

        setTitle(R.string.open_invoice_detail);
        return R.layout.activity_write_invoice_detail;
    }
}
