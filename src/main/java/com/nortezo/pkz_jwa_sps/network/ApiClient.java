package com.nortezo.pkz_jwa_sps.network;

import com.nortezo.pkz_jwa_sps.interceptor.AuthInterceptor;
import com.nortezo.pkz_jwa_sps.interceptor.CacheInterceptor;
import com.nortezo.pkz_jwa_sps.interceptor.LoggingInterceptor;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static ParkingApi apiService;
    private static String baseUrl;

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
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Three 10-second limits are set on the client builder.
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);

        // 添加拦截器
        builder.addNetworkInterceptor(new CacheInterceptor());
        // CacheInterceptor is registered through a different builder method from these two, which
        // are added in this order.
        builder.addInterceptor(new AuthInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        OkHttpClient client = builder.build();

        // Retrofit 实例
        apiService = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ParkingApi.class);
    }

    /**
     * The server address typed on the login screen (ParkingPrefs ip, "host[:port]"), or the
     * default server when none is stored.
     */
    static String serverUrl() {
        return serverUrl("https://www.parking.example/");
    }

    /**
     * The stored server address as above, or the given placeholder when none is stored (the
     * floor-map pages are served by the same server).
     */
    public static String serverUrl(String placeholder) {
        String ip = ParkingPrefs.getIp();
        return ip.isEmpty() ? placeholder : "http://" + ip + "/";
    }

    /**
     * The client is built lazily on the first call, and again when the stored server address
     * changes. The lock makes sure only one thread builds it.
     */
    public static synchronized ParkingApi getInstance() {
        String url = serverUrl() + "api/YOUR_APP_ID/";
        if (apiService == null || !url.equals(baseUrl)) {
            synchronized (ApiClient.class) {
                if (apiService == null || !url.equals(baseUrl)) {
                    baseUrl = url;
                    new ApiClient();
                }
            }
        }
        return apiService;
    }
}
