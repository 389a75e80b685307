package com.nortezo.pkz_jwa_sps.storage;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nortezo.pkz_jwa_sps.ResponseBean.BookingOrderResponse;
import com.nortezo.pkz_jwa_sps.ResponseBean.ResetPasswordResponse;
import com.nortezo.pkz_jwa_sps.ResponseBean.SMSCodeResponse;

/**
 * Reads the raw reply text that CustomObserver hands over into the typed responses. Text that is
 * empty or not the expected JSON gives null.
 */
public class ParserUtils {
    private static final Gson GSON = new Gson();

    private static <T> T parse(String json, Class<T> type) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static SMSCodeResponse parserSMSCodeResponse(String json) {
        return parse(json, SMSCodeResponse.class);
    }

    public static ResetPasswordResponse parserResetPasswordResponse(String json) {
        return parse(json, ResetPasswordResponse.class);
    }

    public static BookingOrderResponse parserBookingOrderResponse(String json) {
        return parse(json, BookingOrderResponse.class);
    }
}
