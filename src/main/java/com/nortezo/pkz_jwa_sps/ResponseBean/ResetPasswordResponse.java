package com.nortezo.pkz_jwa_sps.ResponseBean;

import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseResponseData;

/**
 * ParserUtils' reading of the password reset reply: the same status/message/data envelope, where
 * status 200 is success.
 */
public class ResetPasswordResponse extends BaseResponseData<Object> {

    public boolean isSuccess() {
        return getStatus() == 200;
    }

    public String getMsg() {
        return getMessage();
    }
}
