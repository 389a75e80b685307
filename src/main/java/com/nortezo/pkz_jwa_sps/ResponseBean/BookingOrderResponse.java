package com.nortezo.pkz_jwa_sps.ResponseBean;

import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseResponseData;

/**
 * ParserUtils' reading of the booking reply; data is the created order: the same
 * status/message/data envelope, where status 200 is success.
 */
public class BookingOrderResponse extends BaseResponseData<OrderDetail> {

    public boolean isSuccess() {
        return getStatus() == 200;
    }

    public String getMsg() {
        return getMessage();
    }
}
