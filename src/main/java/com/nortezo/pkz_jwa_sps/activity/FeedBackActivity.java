/*
 * Feedback screen that attaches a text watcher and a submit listener to its two bound views, and
 * loads the stored user when the layout is requested.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.widget.Button;
import android.widget.EditText;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

public class FeedBackActivity extends BaseActivity {

    EditText etContent;
    Button btSubmit;
    String content;
    UserInfo userInfo;

    @Override
    protected void initData() {
        // Both listeners receive the activity, so they can reach its package-visible content and
        // userInfo fields.
        etContent.addTextChangedListener(new FeedBackTextWatcher(this));
        btSubmit.setOnClickListener(new FeedBackSubmitListener(this));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        setTitle(R.string.feedback);
        userInfo = UserStore.loadUser(this);
        return R.layout.activity_feekback;
    }
}
