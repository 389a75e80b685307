/*
 * Observes the login call as a raw Retrofit Response, so replies with a success status and replies
 * with an HTTP error status both arrive in onNext. When the reply has a body, the user id and
 * token are stored and the activity is asked to load user info with that body. Otherwise the
 * message field of the error body is shown as a toast. Loading is shown on subscribe and dismissed
 * in both onNext and onError. Transport failures are mapped to an ApiObserver.ErrorType and shown
 * by the activity.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.google.gson.JsonParseException;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 登陆
 */
class LoginObserver implements Observer<Response<AutoToken>> {

    final LoginActivity activity;

    LoginObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The disposable is kept on the activity, which holds the subscription for this call.
        activity.disposable = d;
        activity.showLoading();
    }

    @Override
    public void onNext(Response<AutoToken> response) {
        // The error body is read once into a string, because an OkHttp ResponseBody can be
        // consumed only once. If reading throws an IOException, errorBody stays null and no toast
        // follows.
        String errorBody = null;
        try {
            if (response.errorBody() != null)
                errorBody = response.errorBody().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (response.body() != null) {
            //得到Token并保存,用于下次使用
            ParkingPrefs.setId(response.body().getUserId());
            TokenStore.saveToken(SLParkingApplication.getAppContext(), response.body());
            activity.requestUserInfo(response.body());
        } else {
            if (StringUtils.isNotEmpty(errorBody)) {
                // The error body is parsed as a JSON object, and only its message field is shown.
                String message = JSON.parseObject(errorBody).getString("message");
                ToastUtils.showShort(activity, message);
            }
        }
        activity.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Loading is dismissed before the error is classified, so the spinner is gone however the
        // error is mapped.
        activity.dismissLoading();
        ApiObserver.ErrorType errorType;
        // Checks run in order and the first match wins. An HTTP status error maps to BAD_NETWORK,
        // a refused connection or failed DNS lookup to CONNECT_ERROR, and any
        // InterruptedIOException to CONNECT_TIMEOUT. For example, a SocketTimeoutException is a
        // subclass of InterruptedIOException and lands there.
        if (e instanceof HttpException) {
            errorType = ApiObserver.ErrorType.BAD_NETWORK;
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            errorType = ApiObserver.ErrorType.CONNECT_ERROR;
        } else if (e instanceof InterruptedIOException) {
            errorType = ApiObserver.ErrorType.CONNECT_TIMEOUT;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and java.text parse failures all map to PARSE_ERROR; anything else is
            // UNKNOWN_ERROR.
            errorType = ApiObserver.ErrorType.PARSE_ERROR;
        } else {
            errorType = ApiObserver.ErrorType.UNKNOWN_ERROR;
        }
        activity.showErrorMessage(errorType);
    }

    @Override
    public void onComplete() {

    }

}
