/*
 * Finishes a confirmed phone change: it closes the code dialog, writes the new number into the
 * user info and saves it, posts a refresh_data event, shows a success toast and closes the top
 * activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;

import org.greenrobot.eventbus.EventBus;

class UpdatePhoneSuccessCallback extends ApiObserver<Object> {
    final UpdatePhoneActivity activity;
    final InputDialog dialog;

    UpdatePhoneSuccessCallback(UpdatePhoneActivity updatePhoneActivity, Context context, InputDialog inputDialog) {
        super(context);
        activity = updatePhoneActivity;
        dialog = inputDialog;
    }

    @Override
    protected void onSuccess(Object data) {
        dialog.dismiss();
        // phoneNumber was set by UpdatePhoneClickListener before the dialog opened.
        activity.userInfo.setMobile(activity.phoneNumber);
        UserStore.saveUser(activity, activity.userInfo);
        // The event is posted after the save, so subscribers that reload the stored user see the
        // new number.
        EventBus.getDefault().post(new EventMessage("refresh_data"));
        ToastUtils.showShort(activity, activity.getString(R.string.tips_phone_num_set_success));
        ActivityManager.getInstance().finishTopActivity();
    }
}
