/*
 * Validates the new phone number typed on the change-phone screen and, if it is acceptable, opens
 * an SMS-code dialog whose SMS and confirm listeners continue the change.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;

class UpdatePhoneClickListener implements View.OnClickListener {
    final UpdatePhoneActivity activity;

    UpdatePhoneClickListener(UpdatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The trimmed number is saved on the activity before validation, so the later steps read
        // it from there.
        activity.phoneNumber = activity.ectNewPhone.getText().toString().trim();
        if (StringUtils.isValidPhone(activity.phoneNumber)) {
            // A valid number that equals the current mobile is rejected with its own toast.
            if (activity.userInfo.getMobile().equals(activity.phoneNumber)) {
                ToastUtils.showShort(activity, activity.getString(R.string.tip_phone_num_err_simple));
            } else {
                InputDialog inputDialog = new InputDialog(activity);
                inputDialog.setTitleText(activity.getString(R.string.input_verify_code_));
                inputDialog.setInputType("smsCode");
                // The dialog content is formatted with the current mobile number, not the new one.
                String format = String.format(activity.getString(R.string.SMS_to), activity.userInfo.getMobile());
                inputDialog.setContent(format);
                inputDialog.setSmsListener(new UpdatePhoneInputListener(this));
                inputDialog.setListener(new UpdatePhoneDialogListener(this, inputDialog));
                inputDialog.show();
            }
        } else {
            ToastUtils.showShort(activity, activity.getString(R.string.tips_phone_num_err));
        }
    }
}
