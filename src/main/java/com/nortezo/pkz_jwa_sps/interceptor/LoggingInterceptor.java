/*
 * Logs each request's URL and headers, plus the name=value pairs of POST requests whose body is a
 * FormBody. After the call it logs the response URL, the elapsed time and up to 1 MiB of the
 * response body, then returns the response unchanged.
 */
package com.nortezo.pkz_jwa_sps.interceptor;

import android.util.Log;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.FormBody;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {
    

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // The time is taken before proceed, so it covers the rest of the chain and the network
        // call. Dividing by 1e6 gives milliseconds: 12,500,000 ns logs as 12.5ms.
        long t1 = System.nanoTime();
        Log.d("cheng", String.format("请求url:%s%n请求头：%s",
                request.url(), request.headers()));
        if (StringUtils.isEqual(request.method() , "POST")){

            StringBuilder sb = new StringBuilder();
            // Parameters are listed only for POST bodies of type FormBody. Other bodies log no
            // parameters.
            if (request.body() instanceof FormBody){

                FormBody body = (FormBody) request.body();

                for (int i = 0; i < body.size(); i++) {

                    sb.append(body.name(i)+"="+body.value(i)+",");
                }
                if (sb.length() > 0) {
                    // Drops the trailing comma, so "a=1,b=2," becomes "a=1,b=2". The length check
                    // stops an empty form from deleting at index -1.
                    sb.delete(sb.length()-1,sb.length());
                }
                Log.d("cheng", "请求参数:{"+sb.toString()+"}");

            }

        }

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();

        // peekBody copies at most 1,048,576 bytes into a separate body, so the caller can still
        // read the original stream. Longer bodies are logged cut off at that size.
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        Log.d("cheng", String.format("响应url: %s%n请求用时：%.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d,
                responseBody.string()));

        return response;
    }
}
