package com.nortezo.pkz_jwa_sps.network;

import android.content.Context;

import com.google.gson.Gson;
import com.nortezo.pkz_jwa_sps.uiutil.LoadingDialog;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * An observer that hands the reply over twice: as the raw JSON text (for ParserUtils) and as the
 * parsed object. Unlike ApiObserver it does not check the status itself; a failed request goes to
 * onCustomCode with the HTTP code, or -1 when there was no HTTP reply. The loading dialog closes
 * before either hook runs, so onComplete is left to the subclass.
 */
public abstract class CustomObserver<T> implements Observer<T> {
    private static final Gson GSON = new Gson();

    private Context context;
    private boolean showLoading;
    private String loadingMessage;
    private LoadingDialog loadingDialog;

    public CustomObserver(Context context) {
        this(context, false);
    }

    public CustomObserver(Context context, boolean showLoading) {
        this(context, showLoading, null);
    }

    /**
     * A null tipMessage shows the default loading text.
     */
    public CustomObserver(Context context, boolean showLoading, String tipMessage) {
        this.context = context;
        this.showLoading = showLoading;
        this.loadingMessage = tipMessage;
    }

    protected abstract void onSuccess(String returnStr, T result);

    protected abstract void onCustomCode(int code, String response, Throwable err);

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            loadingDialog = new LoadingDialog(context);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.showMessage(loadingMessage);
        }
    }

    @Override
    public void onNext(T t) {
        dismissLoadingDialog();
        onSuccess(GSON.toJson(t), t);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoadingDialog();
        Logger.error("onError：" + e.getMessage());
        int code = -1;
        String message = e.getMessage();
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            message = ((HttpException) e).message();
        }
        onCustomCode(code, message, e);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
