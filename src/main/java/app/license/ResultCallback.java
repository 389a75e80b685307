package app.license;

import app.license.LicenseClient.ResultListener;

final class ResultCallback implements h.c.b.a_2.d_2<String> {
    final ResultListener<String> listener;

    ResultCallback(ResultListener<String> listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(h.c.b.a_2.c_2 ex) {
        listener.onError(ex.getMessage(), 100);
    }

    @Override
    public void a(String result) {
        listener.onSuccess(result);
    }

    @Override
    public void a(Throwable ex, boolean b) {
        listener.onError(ex.getMessage(), 101);
    }
}
