/*
 * Parses the license server's JSON reply and passes the "license" field to the listener when
 * "success" is true.
 */
package app.license;

import org.json.JSONObject;

import app.license.LicenseClient.ResultListener;

final class LicenseCallback implements org.xutils.common.Callback.CommonCallback<String> {
    final ResultListener<String> listener;

    LicenseCallback(ResultListener<String> listener) {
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
        try {
            JSONObject json = new JSONObject(result);
            // optBoolean gives false when the key is missing, so such replies take the 105 branch
            // along with the raw body.
            Boolean success = json.optBoolean("success");
            if (success) {
                String license = json.optString("license");
                listener.onSuccess(license);
            } else {
                listener.onError(result, 105);
            }
        } catch (Exception e) {
            // Code 104 covers a body that is not valid JSON, and also an exception thrown by the
            // listener's onSuccess.
            listener.onError(e.getMessage(), 104);
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable ex, boolean b) {
        listener.onError(ex.getMessage(), 101);
    }
}
