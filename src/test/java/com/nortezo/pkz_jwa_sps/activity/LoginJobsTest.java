/*
 * Drives LoginActivity through its two ways to sign in against the test server: a quick login with
 * an SMS code, and a login with a password. Each test types into the screen's fields and clicks
 * its buttons. It then checks the toast shown, the token and user that TokenStore and UserStore
 * hold, and that the screen finished and started HomeActivity. The password test first signs in
 * through ApiClient so that it may set a password, and expects the login screen to clear the
 * stored token when it opens.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Logging in: by SMS code and by password, as LoginActivity does it against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends TestSupport.ServerTest {

    /**
     * Eleven digits starting with 1; the bad-number test varies this same number to get its two
     * refusals.
     */
    private static final String MOBILE = "13800138000";

    /** The login screen as the app opens it (openActivity(LoginActivity.class)). */
    private LoginActivity openLogin() {
        return TestSupport.start(LoginActivity.class);
    }

    @Test
    public void smsCodeLoginStoresTokenAndOpensHome() {
        LoginActivity login = openLogin();
        // Switches the screen from the password form it shows first to the SMS-code form.
        login.findViewById(R.id.tv_quick).performClick();
        login.edtPhone.setText(MOBILE);
        login.findViewById(R.id.tv_sms_code).performClick();
        // Waits until the server has recorded a code for the number and the send button has turned
        // off, so the code can then be read back from the server.
        assertTrue(TestSupport.idleUntil(() -> server.lastSmsCode(MOBILE) != null && !login.tvSmsCode.isEnabled(), 5000));
        String code = server.lastSmsCode(MOBILE);

        // a wrong code: the server's message from the error body
        login.etSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        login.btnLogin.performClick();
        assertTrue(TestSupport.toastShows("验证码错误或已过期"));
        assertNull(TokenStore.loadToken(app));

        // the agreement unticked: refused before anything is sent
        login.ckAgree.performClick();
        login.etSmsCode.setText(code);
        login.btnLogin.performClick();
        assertEquals(login.getString(R.string.tips_agree_policy), ShadowToast.getTextOfLatestToast());

        login.ckAgree.performClick();
        login.btnLogin.performClick();
        assertTrue(TestSupport.idleUntil(() -> login.isFinishing(), 5000));
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted());
        assertEquals(server.userId(MOBILE), TokenStore.loadToken(app).getUserId());
        assertEquals(MOBILE, UserStore.loadUser(app).getMobile());
        // The app keeps its logged-in flag under key login in the preferences named login.
        assertTrue(LoginStateUtil.getBoolean(app, "login", "login", false));
    }

    @Test
    public void passwordLoginAfterPasswordSet() {
        // Signs in first so that the set-password call is made as this user.
        TestSupport.signIn(server, MOBILE);
        assertEquals(200, ApiClient.getInstance().setPassword(
                TestSupport.parts("mobile", MOBILE, "password", "abc12345")).blockingFirst().getStatus());

        LoginActivity login = openLogin();
        // the login screen drops any stored token when it opens
        assertNull(TokenStore.loadToken(app));
        assertTrue(login.lyPassword.isShown());
        login.edtPhone.setText(MOBILE);
        login.btnLogin.performClick();
        // With a number but no password the screen refuses with a prompt and sends nothing.
        assertEquals(login.getString(R.string.tips_input_pwd), ShadowToast.getTextOfLatestToast());

        login.edtPassword.setText("abc12399");
        login.btnLogin.performClick();
        assertTrue(TestSupport.toastShows("用户名或密码错误"));

        login.edtPassword.setText("abc12345");
        login.btnLogin.performClick();
        assertTrue(TestSupport.idleUntil(() -> login.isFinishing(), 5000));
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted());
        assertNotNull(TokenStore.loadToken(app));
        // The stored user now records that a password has been set.
        assertEquals(1, UserStore.loadUser(app).getIsSettingPwd());
    }

    @Test
    public void smsCodeRefusedForBadNumber() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.tv_quick).performClick();
        login.edtPhone.setText("1380013");
        login.tvSmsCode.performClick();
        // Seven digits count as a number not yet fully typed, while eleven digits not starting
        // with 1 count as a wrong number.
        assertEquals(login.getString(R.string.tips_input_phone_num), ShadowToast.getTextOfLatestToast());
        login.edtPhone.setText("23800138000");
        login.tvSmsCode.performClick();
        assertEquals(login.getString(R.string.tips_phone_num_error), ShadowToast.getTextOfLatestToast());
    }
}
