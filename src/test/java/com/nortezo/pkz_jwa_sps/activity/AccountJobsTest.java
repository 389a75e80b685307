package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.view.dialog.InputDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (AccountActivity) and what it opens: set password, change phone number, about us, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends TestSupport.ServerTest {

    /**
     * Passed to the ServerTest constructor, so it is the signed-in user's number and the key for
     * reading SMS codes and user ids from the server.
     */
    private static final String MOBILE = "13900139000";

    public AccountJobsTest() {
        super(MOBILE);
    }

    private AccountActivity openSettings() {
        return TestSupport.start(AccountActivity.class);
    }

    /** Clicks a view (the rows are debounced: the looper runs after each click) and returns what it started. */
    private Intent click(Activity activity, int id) {
        TestSupport.click(activity.findViewById(id));
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call sees
        // only activities started since the previous one; null means the tap started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the class first, so a tap that opened the wrong screen fails here rather than
        // when it is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return TestSupport.start(type, intent);
    }

    @Test
    public void settingsShowVersionAboutUsAndLogout() {
        AccountActivity settings = openSettings();
        assertEquals("V1.0", settings.tvVersion.getText().toString());
        // The update row must start no screen; its only effect is the toast checked next.
        assertNull(click(settings, R.id.rl_update));
        assertEquals(settings.getString(R.string.tips_updated), ShadowToast.getTextOfLatestToast());

        AboutUsActivity about = open(AboutUsActivity.class, click(settings, R.id.rl_about_us));
        Intent dial = click(about, R.id.cr_phone);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        assertEquals(Intent.ACTION_VIEW, click(about, R.id.rl_net).getAction());

        Intent next = click(settings, R.id.btn_exit);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(TokenStore.loadToken(app));
        // The login flag must read false once the exit button has run.
        assertFalse(LoginStateUtil.getBoolean(app, "login", "login", true));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void setPasswordWithSmsCode() {
        SetPasswordActivity screen = open(SetPasswordActivity.class, click(openSettings(), R.id.rl_update_password));
        assertEquals(MOBILE, screen.tvPhone.getText().toString());
        screen.tvVerificationCode.performClick();
        assertTrue(TestSupport.toastShows(screen.getString(R.string.get_sms_code_success)));
        assertFalse(screen.tvVerificationCode.isEnabled());
        // Read only after the success toast, so the server has already produced the code.
        String code = server.lastSmsCode(MOBILE);

        screen.edtSmsCode.setText(code);
        screen.edtPassword.setText("abc123");
        screen.edtPasswordAgin.setText("abc124");
        screen.btnOver.performClick();
        // Read without running the looper: the password mismatch is caught on the tap itself,
        // before any request.
        assertEquals(screen.getString(R.string.twice_pay_password_diff), ShadowToast.getTextOfLatestToast());

        // a wrong code: the server refuses, the form stays
        screen.edtSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        // The passwords now match, so only the code can make the server refuse.
        screen.edtPasswordAgin.setText("abc123");
        // ClickGuard lets one guarded tap through a second, and btnOver was tapped just before;
        // without this wait the tap would be dropped.
        TestSupport.waitClickGuard();
        screen.btnOver.performClick();
        assertTrue(TestSupport.toastShows(screen.getString(R.string.reset_password_fail)));
        assertFalse(screen.isFinishing());

        TestSupport.waitClickGuard();
        screen.edtSmsCode.setText(code);
        screen.btnOver.performClick();
        assertTrue(TestSupport.toastShows(screen.getString(R.string.reset_password_success)));
        assertTrue(screen.isFinishing());
        // The server now records that a password is set, not just the local screen.
        assertEquals(1, serverUser().getIsSettingPwd());
    }

    @Test
    public void homeAsksForPasswordWhenNoneSet() {
        HomeActivity home = TestSupport.start(HomeActivity.class);
        // A user with no password set gets this dialog on opening the home screen.
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.edt_str);
        input.setText("abcdef");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Letters alone are refused locally; "abc123", mixing letters and digits, is accepted
        // next.
        assertEquals(home.getString(R.string.tips_set_pwd_err_num_char), ShadowToast.getTextOfLatestToast());

        input.setText("abc123");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestSupport.toastShows(home.getString(R.string.tips_set_pwd_success)));
        assertFalse(dialog.isShowing());
        assertEquals(1, serverUser().getIsSettingPwd());
    }

    @Test
    public void changePhoneNumberWithSmsCode() {
        // Taken before the change so the same id can be looked up under the new number.
        String userId = server.userId(MOBILE);
        String newMobile = "13700137000";
        UpdatePhoneActivity screen = open(UpdatePhoneActivity.class, click(openSettings(), R.id.rl_account));
        assertEquals("当前绑定手机号：" + MOBILE, screen.tvPhone.getText().toString());

        screen.ectNewPhone.setText(MOBILE);
        screen.btnCommit.performClick();
        // Both this and the seven-digit number below are refused locally, with no dialog and no
        // request.
        assertEquals("新手机号不能与当前手机号相同", ShadowToast.getTextOfLatestToast());
        screen.ectNewPhone.setText("1370013");
        screen.btnCommit.performClick();
        assertEquals(screen.getString(R.string.tips_phone_num_err), ShadowToast.getTextOfLatestToast());

        screen.ectNewPhone.setText(newMobile);
        screen.btnCommit.performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码将发送至 " + MOBILE, ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        dialog.findViewById(R.id.tv_sms_code).performClick();
        assertTrue(TestSupport.toastShows(screen.getString(R.string.send_sms)));
        TextView sendCode = dialog.findViewById(R.id.tv_sms_code);
        // After sending, the button turns into a 60-second countdown; waited for since the label
        // changes on the looper.
        assertTrue(TestSupport.idleUntil(() -> "60秒后重新获取".equals(sendCode.getText().toString()), 3000));
        String code = server.lastSmsCode(MOBILE);

        EditText codeInput = dialog.findViewById(R.id.et_sms_code);
        // Any code but the real one: if the server sent "000000", "111111" is typed, otherwise
        // "000000".
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestSupport.toastShows("验证码错误或已过期"));
        assertTrue(dialog.isShowing());

        codeInput.setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(TestSupport.toastShows(screen.getString(R.string.tips_phone_num_set_success)));
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
        assertEquals(newMobile, UserStore.loadUser(app).getMobile());
        // The server moved the same user to the new number and dropped the old one, so the old
        // lookup returns null.
        assertEquals(userId, server.userId(newMobile));
        assertNull(server.userId(MOBILE));
    }
}
