/*
 * Shows either a web page or an HTML string, depending on the type extra. The url extra holds the
 * address or the markup, and mTitle becomes the screen title.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;

public class WebViewActivity extends BaseActivity {

	WebView wbContent;

	String url;
	int type;
	String title;

	@Override
	protected int getLayoutId() {
		// The title comes from the mTitle extra, so an Intent without it passes null to setTitle.
		title = getIntent().getStringExtra("mTitle");
		setTitle(title);
		return R.layout.web_view_activity;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		url = getIntent().getStringExtra("url");
		// A missing type extra defaults to 0, meaning url is treated as an address.
		type = getIntent().getIntExtra("type", 0);
		Log.d("login", "init: url:" + url);

		if (type == 0) {
			wbContent.getSettings().setSupportZoom(false);
			wbContent.getSettings().setBuiltInZoomControls(true);
			wbContent.getSettings().setDisplayZoomControls(false);

			// Wide viewport with overview mode scales the page to fit the screen width.
			wbContent.getSettings().setUseWideViewPort(true);
			// Cached copies are used even when expired, and the network is used only when nothing
			// is cached.
			wbContent.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			wbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			wbContent.getSettings().setLoadWithOverviewMode(true);

			wbContent.loadUrl(url);
			wbContent.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});
			wbContent.setWebChromeClient(new WebChromeClient());
		} else {
			// Any type other than 0 treats url as HTML markup and loads it with a UTF-8 charset.
			wbContent.getSettings().setDefaultTextEncodingName("UTF-8");
			wbContent.loadData(url, "text/html;charset=UTF-8", null);
		}
	}
}
