package com.nortezo.pkz_jwa_sps.interceptor;

import android.util.Log;

import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.SLParkingApplication;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;

import f.D;
import f.K;
import f.P;

import java.io.IOException;

/**
 * token拦截器
 */

public class AuthInterceptor implements D {
    

    @Override
    public P intercept(a_2 chain) throws IOException {
        String token;
        // The token is read from storage on every request, so saving or clearing it takes effect
        // on the next call.
        AutoToken autoToken = TokenStore.loadToken(SLParkingApplication.getInstance());
        if (autoToken == null || StringUtils.isEmpty(autoToken.getAccess_token())) {
            // When no token is stored, or its access token is empty, this fixed Basic credential
            // is sent instead of a Bearer token.
            token = "Basic YXBwOmFwcA==";
        } else {
            Log.e("net", "token = ***, content=" + SLParkingApplication.getInstance());
            token = "Bearer " + autoToken.getAccess_token();
        }
        K.a_2 builder = chain.request().f();
        // Every request carries these same three headers, with or without a token.
        builder.b("Authorization", token);
        builder.b("Content-Type", "application/json");
        builder.b("x-tenant-flag", "1");
        K request = builder.a();
        return chain.proceed(request);
    }
}
