package com.nortezo.pkz_jwa_sps.network;

import com.nortezo.pkz_jwa_sps.interceptor.AuthInterceptor;
import com.nortezo.pkz_jwa_sps.interceptor.CacheInterceptor;
import com.nortezo.pkz_jwa_sps.interceptor.LoggingInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import f.H;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static ParkingApi apiService;

    /**
     * The instance is discarded; the constructor exists only to assign the static apiService. The
     * Gson built here also fixes the "yyyy-MM-dd HH:mm:ss" date text for every Date field.
     */
    private ApiClient() {
        // 自定义 Gson 实例
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")  // 日期格式
                .serializeNulls()                      // 序列化 null 值
                .create();

        // OkHttp 客户端
        H.a_2 builder = new H.a_2();
        // Three 10-second limits are set on the client builder.
        builder.b(10, TimeUnit.SECONDS);
        builder.c(10, TimeUnit.SECONDS);
        builder.a(10, TimeUnit.SECONDS);

        // 添加拦截器
        builder.b(new CacheInterceptor());
        // CacheInterceptor is registered through a different builder method from these two, which
        // are added in this order.
        builder.a(new AuthInterceptor());
        builder.a(new LoggingInterceptor());
        H client = builder.a();

        // Retrofit 实例
        apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://www.parking.example/api/YOUR_APP_ID/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ParkingApi.class);
    }

    /**
     * The client is built lazily on the first call. The lock makes sure only one thread builds it.
     */
    public static ParkingApi getInstance() {
        if (apiService == null) {
            synchronized (ApiClient.class) {
                if (apiService == null) {
                    new ApiClient();
                }
            }
        }
        return apiService;
    }
}
