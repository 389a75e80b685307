/*
 * Screen with invitation and reward counters. initData and initView leave the views as laid out,
 * and among the clicks only look_record leads anywhere, opening InvitationRecordActivity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

@SuppressLint("Registered")
public class InvitationCourtesyActivity extends BaseActivity {
    TextView invitationNum;
    TextView courtesyMoneyNum;
    TextView courtesyTimeNum;
    LinearLayout lookRecord;
    Button invitationFriend;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Dispatches on the clicked view's id; any id other than look_record leaves the screen
     * unchanged.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invitation_friend:
                break;
            case R.id.look_record:
                openActivity(InvitationRecordActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.invitation_courtesy);
        return R.layout.activity_invitation_courtesy;
    }
}
