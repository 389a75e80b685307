/*
 * Handles the result of one RxJava call whose body is a BaseResponseData envelope, shows a loading
 * dialog when asked, and reports failures as toasts. onSubscribe shows the dialog. onNext passes
 * the data of a status-200 envelope to the subclass's onSuccess and any other status to
 * handleError. onError sorts the throwable into an ErrorType toast, and for HTTP errors it also
 * calls handleError. The dialog is closed in onComplete or onError, whichever ends the stream.
 */
package com.nortezo.pkz_jwa_sps.network;

import android.content.Context;
import android.content.Intent;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseResponseData;
import com.nortezo.pkz_jwa_sps.activity.LoginActivity;
import com.nortezo.pkz_jwa_sps.uiutil.LoadingDialog;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiObserver<T> implements Observer<BaseResponseData<T>> {
    private Disposable disposable;
    private int errorCode;
    private Context context;
    /**
     * Every constructor assigns this, and the one-argument form passes false, so the dialog
     * appears only when a caller asks for it.
     */
    private boolean showLoading = true;
    private LoadingDialog loadingDialog;
    /**
     * Stays null unless the three-argument constructor is used.
     */
    private String loadingMessage;

    public ApiObserver(Context context) {
        this(context, false);
    }


    public ApiObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public ApiObserver(Context context, boolean showLoading, String tipMessage) {
        this.context = context;
        this.showLoading = showLoading;
        this.loadingMessage = tipMessage;
    }

    /**
     * Nulling the field makes the next showLoadingDialog build a new dialog instead of reusing a
     * cancelled one.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        // The isShowing check keeps a second subscription on the same observer from showing the
        // dialog again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.showMessage(loadingMessage);
        }
    }

    public void handleError(int errorCode, String errorInfo) {
        // A 401 shows the expired-session text and opens LoginActivity; any other code shows
        // errorInfo as given.
        if (errorCode == 401) {
            ToastUtils.showShort(context, context.getString(R.string.auth_expired));
            Logger.debug("身份验证过期401");
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            Logger.debug("------------------提示用户错误信息");
            ToastUtils.showShort(context, errorInfo);
        }
    }

    @Override
    public void onNext(BaseResponseData<T> t) {
        // Only status 200 counts as success. For example, status 401 inside the envelope goes to
        // handleError with the envelope's message, exactly like an HTTP 401.
        if (t.getStatus() == 200) {
            onSuccess(t.getData());
        } else {
            handleError(t.getStatus(), t.getMessage());
        }
    }

    public void showErrorMessage(ApiObserver.ErrorType errorType) {
        String errorMessage;
        // BAD_NETWORK, CONNECT_ERROR and UNKNOWN_ERROR all fall to the default network_error text.
        switch (errorType) {
            case CONNECT_TIMEOUT:
                errorMessage = context.getString(R.string.network_timeout);
                break;
            case PARSE_ERROR:
                errorMessage = context.getString(R.string.parse_error);
                break;
            default:
                errorMessage = context.getString(R.string.network_error);
                break;
        }
        ToastUtils.showShort(context, errorMessage);
    }

    //错误类型
    public enum ErrorType {
        PARSE_ERROR, BAD_NETWORK, CONNECT_ERROR, CONNECT_TIMEOUT, UNKNOWN_ERROR
    }

    protected abstract void onSuccess(T data);


    @Override
    public void onComplete() {
        // onNext does not close the dialog, so it stays up until the stream completes.
        dismissLoadingDialog();
    }

    /*
     * 1. 网络
     * 2. 数据类型转换
     * 3. 服务端返回的错误信息
     * */
    @Override
    public void onError(Throwable e) {
        dismissLoadingDialog();
        Logger.error("onError：" + e.getMessage());
        //401
        if (e instanceof HttpException) {
            // An HTTP error gives two toasts: the network_error text here, then handleError with
            // the status code and reason phrase. A 401 therefore also opens LoginActivity.
            showErrorMessage(ErrorType.BAD_NETWORK);
            HttpException httpException = (HttpException) e;
            errorCode = httpException.code();
            String errorInfo = httpException.message(); //错误提示信息
            handleError(errorCode, errorInfo);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            showErrorMessage(ErrorType.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            showErrorMessage(ErrorType.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            showErrorMessage(ErrorType.PARSE_ERROR);
        } else {
            showErrorMessage(ErrorType.UNKNOWN_ERROR);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showLoading) {
            showLoadingDialog();
        }
    }
}
