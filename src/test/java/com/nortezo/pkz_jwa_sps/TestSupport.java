package com.nortezo.pkz_jwa_sps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ParkingApi;
import butterknife.internal.DebouncingOnClickListener;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.robolectric.RuntimeEnvironment;
import standin.ParkingServer;

/** Test helpers: the stand-in server on this machine, a signed-in user, the main looper, the screen's texts. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts the stand-in server on a free localhost port and stores its address as the login screen does.
     * Also lets the first tap of the test through, as on a fresh start of the app.
     */
    public static ParkingServer startServer() throws IOException {
        freshTaps();
        ParkingServer server = ParkingServer.start(0);
        ParkingPrefs.setIp("127.0.0.1:" + server.port());
        return server;
    }

    /**
     * ButterKnife lets one click through until a task it posts to the main looper runs, and ClickGuard one
     * tap a second (real time): a test that ends right after a tap leaves both closed for the next test.
     */
    public static void freshTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field last = ClickGuard.class.getDeclaredField("lastAllowedTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private static Map<String, RequestBody> parts(String... keyValues) {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], RequestBody.create(MediaType.parse("multipart/form-data"), keyValues[i + 1]));
        }
        return map;
    }

    /** Signs in by SMS code through the app's own API client and stores what the login screen stores. */
    public static UserInfo signIn(ParkingServer server, String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        ParkingApi api = ApiClient.getInstance();
        api.getSmsCode(parts("mobile", mobile, "type", "1")).blockingFirst();
        AutoToken token = api.requestAuthToken(parts("username", mobile, "grant_type", "password",
                "password", server.lastSmsCode(mobile), "auth_type", "sms")).blockingFirst().body();
        ParkingPrefs.setId(token.getUserId());
        TokenStore.saveToken(context, token);
        UserInfo user = api.getUserInfo(token.getUserId()).blockingFirst().getData();
        UserStore.saveUser(context, user);
        LoginStateUtil.putBoolean(context, "login", "login", true);
        return user;
    }

    /** The texts of the shown TextViews (buttons included) under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
