/*
 * Passes the raw response body of a form post straight to the listener, without parsing.
 * Cancellation maps to code 100 and transport errors to 101.
 */
package app.license;

import app.license.LicenseClient.ResultListener;

final class ResultCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final ResultListener<String> listener;

    ResultCallback(ResultListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onCancelled(org.xutils.common.Callback.CancelledException ex) {
        listener.onError(ex.getMessage(), 100);
    }

    @Override
    public void onSuccess(String result) {
        listener.onSuccess(result);
    }

    @Override
    public void onError(Throwable ex, boolean b) {
        listener.onError(ex.getMessage(), 101);
    }
}
