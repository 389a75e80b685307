/*
 * Application subclass that sets app-wide defaults and exposes static access to itself. The static
 * block runs once when the class loads, before any instance exists, and installs default settings,
 * header and footer creators for every pull-to-refresh layout. attachBaseContext then installs
 * MultiDex, registers crash reporting and starts MQTTService; onCreate afterward publishes the
 * static context and instance and registers toolbar lifecycle callbacks.
 */
package com.nortezo.pkz_jwa_sps;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.multidex.MultiDex;

import com.nortezo.pkz_jwa_sps.common.ToolbarLifecycleCallbacks;
import com.nortezo.pkz_jwa_sps.mqtt.MQTTService;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SLParkingApplication extends Application {

    private static Context appContext;
    private static SLParkingApplication instance;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        /*设置全局默认配置*/
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            layout.setEnableRefresh(true);
            layout.setEnableLoadMore(true);
            layout.setEnableOverScrollDrag(false);
            layout.setEnablePureScrollMode(false);
            layout.setEnableAutoLoadMore(true);
            layout.setEnableLoadMoreWhenContentNotFull(true);
            layout.setEnableFooterFollowWhenNoMoreData(false);
            layout.setEnableNestedScroll(false);
            layout.setEnableScrollContentWhenLoaded(true);
            layout.setEnableOverScrollBounce(true);
        });

        //全局默认 Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout1) -> {
            layout1.setEnableHeaderTranslationContent(false);
            return new MaterialHeader(context).setColorSchemeResources(R.color.base_color, R.color.base_color);
        });

        //全局默认 Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context).setAccentColor(getInstance().getResources().getColor(R.color.txt_black_color)));
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns null until onCreate runs; the default footer creator in the static block calls it to
     * read a color, so footers can be built only after onCreate.
     */
    public static SLParkingApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run right after super.attachBaseContext and before classes outside the main dex are
        // touched.
        MultiDex.install(this);
        com.pgyersdk.crash.PgyCrashManager.register();

        Intent intent = new Intent(this, MQTTService.class);
        // Started before onCreate, so at this point getInstance and getAppContext still return
        // null.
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
