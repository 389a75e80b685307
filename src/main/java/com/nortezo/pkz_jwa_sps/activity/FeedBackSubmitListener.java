/*
 * Validates and sends user feedback when the submit button is clicked. It stores the trimmed text
 * in the activity's content field and rejects empty or over-200-character input with a toast.
 * Valid text goes into a FeedBack with the user's id and is sent through ApiClient on an IO
 * thread, with the result delivered on the main thread to FeedBackCallback.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.FeedBack;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class FeedBackSubmitListener implements View.OnClickListener {
    final FeedBackActivity activity;

    FeedBackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ClickGuard decides whether this click counts; a refused click does nothing and shows no
        // toast.
        if (ClickGuard.isClickAllowed()) {
            this.activity.content = this.activity.etContent.getText().toString().trim();
            if (StringUtils.isEmpty(this.activity.content)) {
                ToastUtils.showShort(this.activity, this.activity.getString(R.string.tips_input_feedback_content));
            } else if (this.activity.content.length() > 200) {
                ToastUtils.showShort(this.activity, this.activity.getString(R.string.tips_err_len_200));
            } else {
                FeedBack feedBack = new FeedBack();
                feedBack.setFbMsg(this.activity.content);
                feedBack.setUserId(this.activity.userInfo.getId());

                ApiClient.getInstance()
                        .submitFeedback(feedBack)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FeedBackCallback(this, this.activity, true, this.activity.getString(R.string.submitting)));
            }
        }
    }
}
