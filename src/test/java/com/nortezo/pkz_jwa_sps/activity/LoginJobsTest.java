package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.ParkingServer;

/** Logging in: by SMS code and by password, as LoginActivity does it against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static final String MOBILE = "13800138000";

    private ParkingServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The login screen as the app opens it (openActivity(LoginActivity.class)). */
    private LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class)).setup().get();
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private boolean toastShows(String text) {
        return TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void smsCodeLoginStoresTokenAndOpensHome() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_quick).performClick();
        login.edtPhone.setText(MOBILE);
        login.findViewById(R.id.tv_sms_code).performClick();
        assertTrue(TestSupport.idleUntil(() -> server.lastSmsCode(MOBILE) != null && !login.tvSmsCode.isEnabled(), 5000));
        String code = server.lastSmsCode(MOBILE);

        // a wrong code: the server's message from the error body
        login.etSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        login.btnLogin.performClick();
        assertTrue(toastShows("验证码错误或已过期"));
        assertNull(TokenStore.loadToken(app));

        // the agreement unticked: refused before anything is sent
        login.ckAgree.performClick();
        login.etSmsCode.setText(code);
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.tips_agree_policy), ShadowToast.getTextOfLatestToast());

        login.ckAgree.performClick();
        login.btnLogin.performClick();
        assertTrue(TestSupport.idleUntil(() -> login.isFinishing(), 5000));
        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertEquals(server.userId(MOBILE), TokenStore.loadToken(app).getUserId());
        assertEquals(MOBILE, UserStore.loadUser(app).getMobile());
        assertTrue(LoginStateUtil.getBoolean(app, "login", "login", false));
    }

    @Test
    public void passwordLoginAfterPasswordSet() {
        TestSupport.signIn(server, MOBILE);
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("mobile", RequestBody.create(MediaType.parse("multipart/form-data"), MOBILE));
        parts.put("password", RequestBody.create(MediaType.parse("multipart/form-data"), "abc12345"));
        assertEquals(200, ApiClient.getInstance().setPassword(parts).blockingFirst().getStatus());

        LoginActivity login = openLogin();
        // the login screen drops any stored token when it opens
        assertNull(TokenStore.loadToken(app));
        assertTrue(login.lyPassword.isShown());
        login.edtPhone.setText(MOBILE);
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.tips_input_pwd), ShadowToast.getTextOfLatestToast());

        login.edtPassword.setText("abc12399");
        login.btnLogin.performClick();
        assertTrue(toastShows("用户名或密码错误"));

        login.edtPassword.setText("abc12345");
        login.btnLogin.performClick();
        assertTrue(TestSupport.idleUntil(() -> login.isFinishing(), 5000));
        assertEquals(HomeActivity.class.getName(), nextStarted());
        assertNotNull(TokenStore.loadToken(app));
        assertEquals(1, UserStore.loadUser(app).getIsSettingPwd());
    }

    @Test
    public void smsCodeRefusedForBadNumber() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_quick).performClick();
        login.edtPhone.setText("1380013");
        login.tvSmsCode.performClick();
        assertEquals(login.getString(R.string.tips_input_phone_num), ShadowToast.getTextOfLatestToast());
        login.edtPhone.setText("23800138000");
        login.tvSmsCode.performClick();
        assertEquals(login.getString(R.string.tips_phone_num_error), ShadowToast.getTextOfLatestToast());
    }
}
