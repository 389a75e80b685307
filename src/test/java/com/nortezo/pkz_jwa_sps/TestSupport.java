package com.nortezo.pkz_jwa_sps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ParkingApi;
import butterknife.internal.DebouncingOnClickListener;
import com.nortezo.pkz_jwa_sps.requestBean.RechargeRequest;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.ParkingServer;

/**
 * Test helpers: the stand-in server on this machine, a signed-in user, the main looper, the screen's texts,
 * taps, toasts and started screens; ServerTest is the common set-up of the tests against the server.
 */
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

    /** The multipart form of the key/value pairs, as the app's forms send it. */
    public static Map<String, RequestBody> parts(String... keyValues) {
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

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** The first view under root (root included) that is a TextView showing exactly the text, or null. */
    public static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types on the shown plate keyboard, one key a character ("确定" is the confirm key). */
    public static void type(KeyboardView keyboard, String... keys) {
        for (String key : keys) {
            assertTrue("keyboard shown for " + key, keyboard.isShown());
            View view = viewWithText(keyboard, key);
            assertNotNull("key " + key, view);
            view.performClick();
        }
    }

    /** The seconds a clock label shows, "mm:ss" or "hh:mm:ss". */
    public static int seconds(TextView label) {
        int seconds = 0;
        for (String part : label.getText().toString().split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part);
        }
        return seconds;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Whether the latest toast shows the text within 5 s (the main looper runs meanwhile). */
    public static boolean toastShows(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** ClickGuard lets one guarded tap through a second: waits a second (real time) for the next tap. */
    public static void waitClickGuard() {
        long start = System.currentTimeMillis();
        idleUntil(() -> System.currentTimeMillis() - start > 1100, 2000);
    }

    /** A tap; the main looper then runs what it posted (ButterKnife's debouncing listeners wait for that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a second after the previous one (ClickGuard lets one tap a second through). */
    public static void tap(View view) {
        freshTaps();
        shadowOf(Looper.getMainLooper()).idle();
        click(view);
    }

    /** The screen as the app opens it with openActivity(type). */
    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the next activity the app started, or null. */
    public static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.toString() : next.getComponent().getClassName();
    }

    /** The next activity the app started of that class (others started meanwhile are passed over), or null. */
    public static Intent nextStarted(Class<?> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        return null;
    }

    /** The next activity the app starts of that class within 5 s (others started meanwhile are passed over), or null. */
    public static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = nextStarted(type)) != null, 5000);
        return found[0];
    }

    /** Opens the next activity the app started, which must be of that class. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Lays a list out (the looper's frames) and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Measures and lays a list out by hand (1080 wide, room for every row) and returns the row at the position. */
    public static View measuredRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A photo as the camera (or the crop screen) writes it where the app asked: a JPEG of that size. */
    public static void writePhoto(File file, int width, int height) throws IOException {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** FileProvider keeps the first test's storage roots in a static cache; each test has its own folders. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The common shape of a test class against the stand-in server: the server started before each test, the
     * user of the mobile signed in (none without one), the server stopped after the test.
     */
    public abstract static class ServerTest {
        private final String mobile;
        protected ParkingServer server;
        protected Application app;
        protected UserInfo user;

        protected ServerTest() {
            this(null);
        }

        protected ServerTest(String mobile) {
            this.mobile = mobile;
        }

        @Before
        public void startServerAndSignIn() throws IOException {
            server = startServer();
            app = RuntimeEnvironment.getApplication();
            if (mobile != null) {
                user = signIn(server, mobile);
            }
        }

        @After
        public void stopServer() {
            server.stop();
        }

        /** The user's profile as the server has it now. */
        protected UserInfo serverUser() {
            return ApiClient.getInstance().getUserInfo(server.userId(mobile)).blockingFirst().getData();
        }

        /** The first of the user's plates on the server. */
        protected PlateNum firstPlate() {
            return ApiClient.getInstance().getPlatePage(1, 20, user.getId()).blockingFirst().getData().getRows().get(0);
        }

        /** The VIP deposit paid: the provider confirms it, and the next sign-in stores the VIP profile. */
        protected void becomeVip() {
            RechargeRequest deposit = new RechargeRequest();
            deposit.setOrderType("vip_charge");
            deposit.setPayType("alipay");
            deposit.setRealMoney(200);
            deposit.setUserId(user.getId());
            ApiClient.getInstance().rechargeAccount(deposit).blockingFirst();
            assertTrue(server.confirmRecharge(server.lastRechargeOrder(mobile)));
        }
    }

    /** A ServerTest whose screens hand the camera files through FileProvider: each test has its own folders. */
    public abstract static class FileProviderServerTest extends ServerTest {

        protected FileProviderServerTest(String mobile) {
            super(mobile);
        }

        @Before
        public void forgetFileProviderRootsBefore() throws ReflectiveOperationException {
            forgetFileProviderRoots();
        }

        @After
        public void forgetFileProviderRootsAfter() throws ReflectiveOperationException {
            forgetFileProviderRoots();
        }
    }
}
