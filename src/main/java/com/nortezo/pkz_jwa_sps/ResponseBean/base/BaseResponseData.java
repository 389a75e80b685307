package com.nortezo.pkz_jwa_sps.ResponseBean.base;

/**
 * The envelope of every API reply: status 200 means success, message explains anything else, and
 * data carries the payload.
 */
public class BaseResponseData<T> {
    private int status;
    private String message;
    private T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
