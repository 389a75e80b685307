/*
 * Makes requests fall back to OkHttp's cache when NetworkUtil reports no connectivity, then
 * rewrites the response's Cache-Control header. Connectivity is checked once before the call and
 * again after it returns.
 */
package com.nortezo.pkz_jwa_sps.interceptor;

import com.nortezo.pkz_jwa_sps.network2.NetworkUtil;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CacheControl;

import java.io.IOException;

public class CacheInterceptor implements Interceptor{
    

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 没网络时候取缓存
        Request request = chain.request();
        if (!NetworkUtil.isNetworkAvailable()) {
            Request.Builder builder = request.newBuilder();
            // FORCE_CACHE means only-if-cached with unlimited staleness, so OkHttp answers from
            // the cache, or with a 504 if nothing is cached.
            request = builder.cacheControl(CacheControl.FORCE_CACHE).build();
            Logger.debug("OKHTTP:no network:");
        }
        Response response = chain.proceed(request);
        // 有网络时沿用请求的缓存策略，没网络时只读缓存
        Response.Builder responseBuilder;
        String cacheControl;
        // The network is checked again after proceed, so this branch can differ from the one above
        // if connectivity changed during the call.
        if (NetworkUtil.isNetworkAvailable()) {
            // With a network, the request's own cache policy is copied onto the response.
            cacheControl = request.cacheControl().toString();
            responseBuilder = response.newBuilder();
        } else {
            responseBuilder = response.newBuilder();
            // 60*60*24*28 = 2,419,200 seconds, so entries up to four weeks stale may be served.
            int maxStale = 60 * 60 * 24 * 28;
            cacheControl = "public, only-if-cached, max-stale=" + maxStale;
        }

        responseBuilder.header("Cache-Control", cacheControl);
        responseBuilder.removeHeader("Pragma");
        return responseBuilder.build();
    }
}
