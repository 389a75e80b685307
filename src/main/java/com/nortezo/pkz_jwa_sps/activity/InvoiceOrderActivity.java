/*
 * Sets the invoice-order title and layout. initView and initData add no view setup or data
 * loading, so the screen shows only what the layout itself defines.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

/*****************发票申请*****************/

@SuppressLint("Registered")
public class InvoiceOrderActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        setTitle(R.string.invoice_order);
        return R.layout.activity_invoice_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
