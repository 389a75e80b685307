/*
 * Checks the password typed into the set-password dialog. If it passes, the password and the
 * user's mobile number are sent as multipart parameters, with the call on the IO scheduler. The
 * reply goes to a SetPasswordSubscriber, which gets this listener so it can reach both the
 * activity and the dialog. Input that fails a check produces only a toast and no request.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置密码弹窗监听事件
 */
class PasswordDialogListener implements InputDialog.InputDialogListener {

    final HomeActivity activity;
    final InputDialog dialog;

    PasswordDialogListener(HomeActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String inputPwd) {
        // Length is checked before character content. An input of 5 characters gets the length
        // message whatever its characters, while 6 to 20 characters inclusive go on to the
        // letter-and-digit check.
        if (!StringUtils.isEmpty(inputPwd) && inputPwd.length() >= 6 && inputPwd.length() <= 20) {
            if (StringUtils.isLetterAndDigit(inputPwd)) {
                //设置密码
                Map<String, String> params = new HashMap<>();
                params.put("mobile", activity.userInfo.getMobile());
                params.put("password", inputPwd);
                // The map is converted to multipart parameters by the activity before the request
                // is built.
                ApiClient.getInstance().setPassword(activity.buildMultipartParams(params))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SetPasswordSubscriber(PasswordDialogListener.this, activity));
            } else {
                //密码必须带有数字和字母
                ToastUtils.showShort(activity, activity.getString(R.string.tips_set_pwd_err_num_char));
            }
        } else {
            //密码必须6至20位
            ToastUtils.showShort(activity, activity.getString(R.string.tips_set_pwd_len));
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
