/*
 * Handles the OCR SDK's access-token fetch: success marks the activity's token as valid, and
 * failure prints the error and shows its message in an alert titled with the licence-error text.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.nortezo.pkz_jwa_sps.R;

class PlateLicenceListener implements OnResultListener<AccessToken> {
    final AddPlateNumActivity activity;

    PlateLicenceListener(AddPlateNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(AccessToken accessToken) {
        accessToken.getAccessToken();
        // tokenValid is set only here, so after an error it keeps its previous value.
        activity.tokenValid = true;
    }

    @Override
    public void onError(OCRError error) {
        error.printStackTrace();
        activity.showMessage(activity.getString(R.string.tips_err_licence), error.getMessage());
    }
}
