/*
 * A clickable text span for the policy dialog. Tapping it opens an HTTPS policy page in
 * WebViewActivity, titled with R.string.policy, and the span is drawn underlined in
 * windowBackgroundColor.
 */
package com.nortezo.pkz_jwa_sps.view.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.activity.WebViewActivity;

class PolicySpan extends ClickableSpan {
    final PolicyDialog privacyDialog;

    PolicySpan(PolicyDialog policyDialog) {
        this.privacyDialog = policyDialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.privacyDialog.context, WebViewActivity.class);
        // The title and the address travel as the extras mTitle and url. Unlike AgreementSpan, the
        // page here is remote, not a bundled asset.
        intent.putExtra("mTitle", this.privacyDialog.context.getString(R.string.policy));
        intent.putExtra("url", "https://www.policy.example/app/policy.html");
        this.privacyDialog.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // super applies the default link look first; the color and underline below then override
        // it.
        super.updateDrawState(paint);
        paint.setColor(this.privacyDialog.context.getResources().getColor(R.color.windowBackgroundColor));
        paint.setUnderlineText(true);
    }
}
