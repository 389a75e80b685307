/*
 * Adds an Authorization header to every outgoing OkHttp request, along with a JSON Content-Type
 * and an x-tenant-flag header. The authorization value is built from the access token that
 * TokenStore holds, or a fixed Basic value when no usable token is stored.
 */
package com.nortezo.pkz_jwa_sps.interceptor;

import android.util.Log;

import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * token拦截器
 */

public class AuthInterceptor implements Interceptor {
    

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token;
        // The stored token is reread and deserialized on every request, so a token saved or
        // cleared through TokenStore applies from the next call.
        AutoToken autoToken = TokenStore.loadToken(SLParkingApplication.getInstance());
        // loadToken returns null when nothing is saved or decoding fails; that case and an empty
        // access token both get the fixed Basic value.
        if (autoToken == null || StringUtils.isEmpty(autoToken.getAccess_token())) {
            token = "Basic YXBwOmFwcA==";
        } else {
            Log.e("net", "token = ***, content=" + SLParkingApplication.getInstance());
            token = "Bearer " + autoToken.getAccess_token();
        }
        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any Authorization value the request already carried instead of adding
        // a second one.
        builder.header("Authorization", token);
        builder.header("Content-Type", "application/json");
        builder.header("x-tenant-flag", "1");
        Request request = builder.build();
        return chain.proceed(request);
    }
}
