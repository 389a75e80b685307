/*
 * A tappable span in the login screen's text. A tap opens WebViewActivity on the agreement page
 * that ships in the app's assets, and the span is drawn as an underlined, colored link.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.nortezo.pkz_jwa_sps.R;

class LocalProtocolSpan extends ClickableSpan {
    final LoginActivity activity;

    LocalProtocolSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        //跳转到webView网页
        Intent intent = new Intent();
        // WebViewActivity reads the title and page address from the "mTitle" and "url" extras.
        intent.setClass(activity, WebViewActivity.class);
        //传参 发哦那个那个网页标题
        intent.putExtra("mTitle", activity.getString(R.string.agreement));
        //传参 传递进去网页的链接
        intent.putExtra("url", "file:///android_asset/protocol.html");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super runs first and sets the default link style, so this color replaces it.
        ds.setColor(activity.getResources().getColor(R.color.windowBackgroundColor));
        ds.setUnderlineText(true);
    }
}
