/*
 * Starts MainActivity with the launcher intent that the package manager gives for the app, and
 * checks where it leads. On a fresh install the policy dialog shows, and agreeing saves the
 * agreement and then opens LoginActivity. A stored agreement, token and login flag together lead
 * to HomeActivity instead. Each test runs in a fresh Robolectric application, so nothing stored by
 * one test is seen by the other.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.google.gson.Gson;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.AutoToken;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.PolicyStore;
import com.nortezo.pkz_jwa_sps.storage.TokenStore;
import com.nortezo.pkz_jwa_sps.view.dialog.PolicyDialog;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;

/** The start: MainActivity as the manifest launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the intent the launcher would use, so the test starts the app the way the manifest
        // declares it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        return intent;
    }

    @Test
    public void freshInstallShowsPolicyThenLogin() {
        launch();
        PolicyDialog dialog = (PolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(PolicyStore.loadAgreement(RuntimeEnvironment.getApplication()));
        // The move to the login screen happens after a delay; idling the main looper for two
        // seconds lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted());
    }

    @Test
    public void storedTokenOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        PolicyStore.saveAgreement(app, true);
        // The token is built from JSON with the field names AutoToken reads, access_token and
        // userId.
        TokenStore.saveToken(app, new Gson().fromJson("{\"access_token\":\"t\",\"userId\":\"7\"}", AutoToken.class));
        LoginStateUtil.putBoolean(app, "login", "login", true);

        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted());
    }
}
