package com.nortezo.pkz_jwa_sps;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.o;

import b.n.a_2;

import com.nortezo.pkz_jwa_sps.common.ToolbarLifecycleCallbacks;
import com.nortezo.pkz_jwa_sps.mqtt.MQTTService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.k.a.a.b_2;

public class SLParkingApplication extends Application {

    private static Context appContext;
    private static SLParkingApplication instance;

    static {
        // Runs once when the class loads, before attachBaseContext or onCreate, so these defaults
        // exist before any refresh layout is built.
        o.a(true);
        /*设置全局默认配置*/
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.e(true);
            layout.k(true);
            layout.g(false);
            layout.d(false);
            layout.b(true);
            layout.a(true);
            layout.h(false);
            layout.c(false);
            layout.i(true);
            layout.j(true);
        });

        //全局默认 Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout1) -> {
            layout1.f(false);
            // Both arguments are the same colour resource.
            return new b_2(context).b(R.color.base_color, R.color.base_color);
        });

        //全局默认 Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new com.scwang.smartrefresh.layout.c.d_2(context).a(getInstance().getResources().getColor(R.color.txt_black_color)));
    }

    /**
     * Holds the base context, not the Application itself, and is null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Null until onCreate runs. The footer creator in the static block calls this, so footers must
     * only be created after onCreate.
     */
    public static SLParkingApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Must come first: until the base context is attached, this Application cannot start a
        // service or be passed on as a Context.
        super.attachBaseContext(base);
        a_2.a(this);
        com.pgyersdk.c.a_2.b();
        // The service is started here, before onCreate sets appContext and instance.
        Intent intent = new Intent(this, MQTTService.class);
        startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getBaseContext();
        instance = this;
        registerActivityLifecycleCallbacks(new ToolbarLifecycleCallbacks());
    }
}
