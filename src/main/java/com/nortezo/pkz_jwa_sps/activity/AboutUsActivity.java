/*
 * Shows the about-us screen: getLayoutId sets the title and returns the layout, and initData hangs
 * a phone click listener on cr_phone, so the view binding must have filled cr_phone before
 * initData runs.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    TextView tv_phone;
    RelativeLayout cr_phone;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        cr_phone.setOnClickListener(new AboutUsPhoneClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.about_us_1);
        return R.layout.activity_about_us;
    }

    /**
     * Reached from the listener that the binding puts on the rl_net row; it opens the fixed
     * address in whatever app handles ACTION_VIEW, and startActivity throws
     * ActivityNotFoundException if none does.
     */
    public void net(View view) {
        Uri uri = Uri.parse("http://www.company.example/");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

}
