package com.nortezo.pkz_jwa_sps.interceptor;

import com.nortezo.pkz_jwa_sps.network2.NetworkUtil;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import f.D;
import f.K;
import f.P;
import f.e_2;

import java.io.IOException;

public class CacheInterceptor implements D{
    

    @Override
    public P intercept(a_2 chain) throws IOException {
        // 没网络时候取缓存
        K request = chain.request();
        // Connectivity is checked here, before the request goes out.
        if (!NetworkUtil.isNetworkAvailable()) {
            K.a_2 builder = request.f();
            request = builder.a(e_2.b).a();
            Logger.debug("OKHTTP:no network:");
        }
        P response = chain.proceed(request);
        // 有网络时沿用请求的缓存策略，没网络时只读缓存
        P.a_2 responseBuilder;
        String cacheControl;
        // Connectivity is checked again after the response arrives, so this branch can differ from
        // the one above.
        if (NetworkUtil.isNetworkAvailable()) {
            cacheControl = request.b().toString();
            responseBuilder = response.i();
        } else {
            responseBuilder = response.i();
            // Offline, a cached response may be up to 28 days stale: 60*60*24*28 = 2,419,200
            // seconds.
            int maxStale = 60 * 60 * 24 * 28;
            cacheControl = "public, only-if-cached, max-stale=" + maxStale;
        }

        responseBuilder.b("Cache-Control", cacheControl);
        responseBuilder.b("Pragma");
        return responseBuilder.a();
    }
}
