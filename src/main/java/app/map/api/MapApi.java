/*
 * Builds GET requests for four building endpoints (CBM, license, tile and route) and returns each
 * as an unstarted OkHttp Call. The Call comes packaged with the query and a type-specific callback
 * that forwards results to the caller's listener. Every endpoint address comes from baseHost, a
 * static shared by all instances, so changing baseHost redirects later requests from every MapApi.
 * The CBM, tile and route requests send either a token or an appkey/license pair, while the
 * license request always sends appkey. Nothing in this class enqueues or executes the Call.
 */
package app.map.api;

import android.text.TextUtils;

import app.map.api.listener.CbmListener;
import app.map.api.listener.LicenseListener;
import app.map.api.listener.RouteListener;
import app.map.api.listener.TileListener;
import app.map.api.query.CbmQuery;
import app.map.api.query.CbmRequest;
import app.map.api.query.LicenseQuery;
import app.map.api.query.LicenseRequest;
import app.map.api.query.RouteQuery;
import app.map.api.query.RouteRequest;
import app.map.api.query.TileQuery;
import app.map.api.query.TileRequest;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

public class MapApi {

    /**
     * Shared log tag that LicenseCallback uses for its debug output.
     */
    public static final String TAG = "e";
    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * 设置请求 Host
     */
    public static String baseHost = null;

    public static String cbmUrl() {
        return TextUtils.isEmpty(baseHost) ? "https://web.sdk.map.example/web/mapinfo/getTargetCBM" : baseHost + "/web/mapinfo/getTargetCBM";
    }

    public static String licenseUrl() {
        return TextUtils.isEmpty(baseHost) ? "https://web.sdk.map.example/app/user/building/license" : baseHost + "/app/user/building/license";
    }

    public static String routeUrl() {
        return TextUtils.isEmpty(baseHost) ? "https://route.map.example/TYRouteService/route/RouteService" : baseHost + "/TYRouteService/route/RouteService";
    }

    public static String tileUrl() {
        return TextUtils.isEmpty(baseHost) ? "https://web.sdk.map.example/web/3d/tile" : baseHost + "/web/3d/tile";
    }

    // 以 GET 方式创建请求
    private Call execute(final HttpUrl httpUrl) {
        // Only builds the Call and does not start it. Whoever holds the returned request object
        // decides when to enqueue it with the callback.
        Request.Builder request = new Request.Builder();
        request.url(httpUrl);
        request.get();
        return buildClient().newCall(request.build());
    }

    /**
     * <p>
     * 设置OkHttpClient
     */
    private OkHttpClient buildClient() {
        // Each Call gets a newly built client: connecting and writing time out after 10 seconds,
        // reading after 30, and the callback receives a timeout as error -2.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 请求楼栋 CBM
     *
     * @param query    构造查询 CBM 对象
     * @param listener 结果请求接口
     */
    public CbmRequest requestCbm(final CbmQuery query, final CbmListener listener) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(cbmUrl()).newBuilder();
        urlBuilder.addQueryParameter("buildingID", query.buildingId);
        // A non-empty token replaces the appkey/license pair completely, so the server receives
        // only one of the two kinds of credential. The tile and route requests follow the same
        // rule.
        if (!TextUtils.isEmpty(query.token)) {
            urlBuilder.addQueryParameter("token", query.token);
        } else {
            urlBuilder.addQueryParameter("appkey", String.valueOf(query.appKey));
            urlBuilder.addQueryParameter("license", String.valueOf(query.license));
        }

        final Call call = execute(urlBuilder.build());
        final CbmCallback callback = new CbmCallback(this, listener);
        return new CbmRequest(query, call, callback);
    }

    /**
     * 请求楼栋 LICENSE
     *
     * @param query    构造查询 LICENSE 对象
     * @param listener 结果接口
     */
    public LicenseRequest requestLicense(final LicenseQuery query, final LicenseListener listener) {
        // Unlike the other three requests, the license request has no token branch and always
        // sends appkey with buildingID.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(licenseUrl()).newBuilder();
        urlBuilder.addQueryParameter("appkey", query.appKey);
        urlBuilder.addQueryParameter("buildingID", query.buildingId);

        final Call call = execute(urlBuilder.build());
        final LicenseCallback callback = new LicenseCallback(this, listener);
        return new LicenseRequest(query, call, callback);
    }

    /**
     * 请求楼栋 TILE
     * @param query 构造查询 TILE 对象
     * @param listener 结果请求接口
     */
    public TileRequest requestTile(final TileQuery query, final TileListener listener) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(tileUrl()).newBuilder();
        urlBuilder.addQueryParameter("buildingID", query.buildingId);
        if (!TextUtils.isEmpty(query.token)) {
            urlBuilder.addQueryParameter("token", query.token);
        } else {
            urlBuilder.addQueryParameter("appkey", String.valueOf(query.appKey));
            urlBuilder.addQueryParameter("license", String.valueOf(query.license));
        }

        final Call call = execute(urlBuilder.build());
        final TileCallback callback = new TileCallback(this, listener);
        return new TileRequest(query, call, callback);
    }

    /**
     * 请求楼栋 ROUTE
     * @param query 构造查询 ROUTE 对象
     * @param listener 结果请求接口
     */
    public RouteRequest requestRoute(final RouteQuery query, final RouteListener listener) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(routeUrl()).newBuilder();
        urlBuilder.addQueryParameter("buildingID", query.buildingId);
        // Floors and coordinates are written as plain decimal text; for example a startX of 12.5
        // is sent as startX=12.5.
        urlBuilder.addQueryParameter("startF", String.valueOf(query.startFloor));
        urlBuilder.addQueryParameter("startX", String.valueOf(query.startX));
        urlBuilder.addQueryParameter("startY", String.valueOf(query.startY));
        urlBuilder.addQueryParameter("endF", String.valueOf(query.endFloor));
        urlBuilder.addQueryParameter("endX", String.valueOf(query.endX));
        urlBuilder.addQueryParameter("endY", String.valueOf(query.endY));
        if (!TextUtils.isEmpty(query.token)) {
            urlBuilder.addQueryParameter("token", query.token);
        } else {
            urlBuilder.addQueryParameter("appkey", String.valueOf(query.appKey));
            urlBuilder.addQueryParameter("license", String.valueOf(query.license));
        }

        final Call call = execute(urlBuilder.build());
        final RouteCallback callback = new RouteCallback(this, listener);
        return new RouteRequest(query, call, callback);
    }
}
