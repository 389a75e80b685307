/*
 * Hosts the floor-map web pages in a WebView and exposes app data to them through a JavaScript
 * object named appData. getLayoutId reads the launch extras and the stored token. initView then
 * picks one of three pages by type, configures the WebView and loads the page. JsBridge methods
 * return those fields to the page and, on request, open the beacon screen, close the top activity
 * or post a selected space over EventBus. A scan result that returns with request code 5 is
 * stored, and the page is told to run getstart so it can fetch the result.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class FloorMapWebActivity extends BaseActivity {

    WebView webFloorMap;
    TextView tvRefresh;
    ProgressDialog loadingDialog = null;

    private String areaId;
    private String parkingId;
    private String type;
    private String point;
    private String url;
    private String scanResult;
    private String spaceType;

    private AutoToken authToken;
    private JsBridge jsBridge;

    /**
     * Passes all five values as string extras under the fixed keys that getLayoutId reads back.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
     */
    public static void start(Context context, String type, String parkingId, String areaId, String point, String spaceType) {

        Intent intent = new Intent(context, FloorMapWebActivity.class);
        intent.putExtra("parking_id", parkingId);
        intent.putExtra("type", type);
        intent.putExtra("space_type", spaceType);
        intent.putExtra("point", point);
        intent.putExtra("area_id", areaId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Swaps the WebView for the refresh text. Tapping the text goes to a FloorMapRefreshClick
     * built with the given url.
     */
    void showRefreshView(String url) {
        webFloorMap.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.VISIBLE);
        tvRefresh.setOnClickListener(new FloorMapRefreshClick(this, url));
    }

    private void onMapReady() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        jsBridge = new JsBridge();
        // type is read from the intent in getLayoutId and must already be set here. Any type other
        // than select_space or space_detail loads the third page.
        // the pages are on the stored server (ParkingPrefs ip), else on the placeholder host
        String host = ApiClient.serverUrl("https://www.floormap.example/");
        // The page path is appended directly to host, so host must end with a slash for a valid
        // URL.
        url = StringUtils.isEqual(type, "select_space") ? host + "app_map/park_choose/index.html" :
                        StringUtils.isEqual(type, "space_detail") ? host + "app_map/park_field/index.html" : host + "app_map/park_under/index.html";
        Logger.debug("url--------------------------" + url);
        WebSettings settings = webFloorMap.getSettings();
        webFloorMap.requestFocusFromTouch();
        // JavaScript must be on for both the map page and the appData bridge. Wide viewport with
        // overview mode fits the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        // The app cache is off, while DOM storage and a database kept in the app's cache directory
        // are on for the page's own storage.
        settings.setAppCacheEnabled(false);
        settings.setDomStorageEnabled(true);

        settings.setDatabaseEnabled(true);
        String dir = getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setDatabasePath(dir);

        // The bridge is added before loadUrl so that appData is already present in the page that
        // this load creates.
        webFloorMap.addJavascriptInterface(jsBridge, "appData");
        webFloorMap.loadUrl(url);
        webFloorMap.reload();
        webFloorMap.setWebViewClient(new FloorMapWebViewClient(this));
        webFloorMap.setWebChromeClient(new FloorMapChromeClient(this));
        // From API 21 onward, mixed content is blocked by default. Compatibility mode lets an
        // https page load some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webFloorMap.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        onMapReady();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 5 with a result intent is handled. The codedContent extra is kept for
        // getScanResult, and then getstart is run in the page.
        if (requestCode == 5 && data != null) {
            scanResult = data.getStringExtra("codedContent");
            webFloorMap.loadUrl("javascript:getstart()");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a field that the binding never set or has already cleared.
        if (webFloorMap != null) {
            webFloorMap.destroy();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the WebView is destroyed here and the key still goes on to the superclass.
        // onDestroy may later call destroy again on the same instance.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (null != webFloorMap) {
                webFloorMap.destroy();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // Any missing extra, or a null intent, leaves its field null. A null type makes initView
        // load the third page.
        if (getIntent() != null) {
            parkingId = getIntent().getStringExtra("parking_id");
            areaId = getIntent().getStringExtra("area_id");
            type = getIntent().getStringExtra("type");
            point = getIntent().getStringExtra("point");
            spaceType = getIntent().getStringExtra("space_type");
        }
        // getToken reads this value. If loadToken returns null, getToken throws
        // NullPointerException when the page calls it.
        authToken = TokenStore.loadToken(this);
        return R.layout.activity_floor_map;
    }

    // Methods the map page calls through the "appData" JavaScript object
    public class JsBridge {

        /**
         * Bridge methods are called on a WebView thread, not the main thread. They read fields
         * that were set during launch.
         */
        @JavascriptInterface
        public String getScanResult() {
            return scanResult;
        }

        @JavascriptInterface
        public String getToken() {

            // For example, an access token "abc" is returned to the page as "Bearer abc".
            return "Bearer " + authToken.getAccess_token();
        }

        @JavascriptInterface
        public String spaceShowType() {
            return spaceType;
        }

        @JavascriptInterface
        public String getUserId() {
            return "";
        }

        @JavascriptInterface
        public String getAreaId() {
            Logger.debug("----------aeraId=" + areaId);
            // When StringUtils.isEmpty is true for areaId, the page receives the string
            // "undefined" instead of the raw value.
            if (StringUtils.isEmpty(areaId)) {
                return "undefined";
            }
            return areaId;
        }

        @JavascriptInterface
        public String getParkingId() {
            Logger.debug("----------getParkingId=" + parkingId);
            return parkingId;
        }

        @JavascriptInterface
        public String getSpaceNum() {
            return "";
        }

        @JavascriptInterface
        public String getPoint() {
            Logger.debug("----------point=" + point);
            return point;
        }

        @JavascriptInterface
        public void pointLatAndPointLng(double pointLat, double pointLng) {
            // The two coordinates are not used. Only parkingId is passed to the beacon screen.
            BeaconActivity.start(FloorMapWebActivity.this, parkingId);
        }

        @JavascriptInterface
        public void scan() {

        }

        @JavascriptInterface
        public void goBack() {
            ActivityManager.getInstance().finishTopActivity();
        }

        @JavascriptInterface
        public void getSpaceInfo(String spaceId, String spaceNum, String spaceType) {
            Logger.error("车位号：" + spaceNum + "," + spaceId + "," + spaceType);
            // Packs the three values into a JSON string under the keys spaceId, spaceNum and
            // spaceType, and posts it as the "select_space" event. Because the post comes before
            // finishTopActivity, a subscriber gets the pick before this screen closes.
            JSONObject params = new JSONObject();
            params.put("spaceId", spaceId);
            params.put("spaceNum", spaceNum);
            params.put("spaceType", spaceType);
            EventBus.getDefault().post(new EventMessage("select_space", params.toJSONString()));
            ActivityManager.getInstance().finishTopActivity();
        }
    }
}
