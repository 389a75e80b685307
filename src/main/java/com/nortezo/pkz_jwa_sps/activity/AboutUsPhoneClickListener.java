package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the number shown in tv_phone; the call itself is left to the user.
 */
class AboutUsPhoneClickListener implements View.OnClickListener {
    final AboutUsActivity activity;

    AboutUsPhoneClickListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("tel:" + activity.tv_phone.getText().toString().trim());
        activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }
}
