package com.nortezo.pkz_jwa_sps.interceptor;

import android.util.Log;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;

import f.D;
import f.K;
import f.P;
import f.S;
import f.y;

import java.io.IOException;

public class LoggingInterceptor implements D {
    

    @Override
    public P intercept(a_2 chain) throws IOException {
        K request = chain.request();

        // The timing covers the whole downstream call. It is logged in milliseconds, so 2,500,000
        // ns shows as 2.5ms.
        long t1 = System.nanoTime();
        Log.d("cheng", String.format("请求url:%s%n请求头：%s",
                request.g(), request.c()));
        if (StringUtils.isEqual(request.e() , "POST")){

            StringBuilder sb = new StringBuilder();
            // Parameters are listed only for POST bodies of type y. Other bodies log no
            // parameters.
            if (request.a() instanceof y){

                y body = (y) request.a();

                for (int i = 0; i < body.a(); i++) {

                    sb.append(body.a(i)+"="+body.b(i)+",");
                }
                // Drops the trailing comma, so two pairs log as {a=1,b=2}. An empty body logs {}.
                if (sb.length() > 0) {
                    sb.delete(sb.length()-1,sb.length());
                }
                Log.d("cheng", "请求参数:{"+sb.toString()+"}");

            }

        }

        P response = chain.proceed(request);

        long t2 = System.nanoTime();

        // The limit is 1024 * 1024 = 1,048,576 bytes. The original response is returned, not
        // responseBody.
        S responseBody = response.h(1024 * 1024);
        Log.d("cheng", String.format("响应url: %s%n请求用时：%.1fms%n%s",
                response.z().g(), (t2 - t1) / 1e6d,
                responseBody.string()));

        return response;
    }
}
