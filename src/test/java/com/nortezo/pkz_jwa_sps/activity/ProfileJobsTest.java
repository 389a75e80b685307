/*
 * Drives the profile-edit, feedback and usage-guide screens with Robolectric against the local
 * server that FileProviderServerTest runs for the account given to its constructor. Each test
 * starts an activity with TestSupport.start and clicks real views. It then checks the screen and
 * also what the server or the local UserStore now holds, so each change is shown to survive a
 * round trip. The avatar test also needs camera and storage grants, and a photo file written where
 * the crop step reads it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile (MineInfoEditActivity with IndustryActivity and the avatar upload), feedback and the app-use guide. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends TestSupport.FileProviderServerTest {

    /**
     * The same account is handed to the base class and used to look up this user's feedback on the
     * server, so both uses must agree.
     */
    private static final String MOBILE = "13600136000";

    public ProfileJobsTest() {
        super(MOBILE);
    }

    @Test
    public void editProfileAndSeeItAgain() {
        // Sex and age are each picked from a popup; confirming without moving the picker accepts
        // the entry it opens on, which the asserts expect to be 男 and 00后.
        MineInfoEditActivity edit = TestSupport.start(MineInfoEditActivity.class);
        edit.findViewById(R.id.rl_sex).performClick();
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.img_confirm).performClick();
        assertEquals("男", edit.tvSex.getText().toString());
        // Idles the main looper so work posted by the first confirm runs before the age row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.rl_age).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.img_confirm).performClick();
        assertEquals("00后", edit.tvAge.getText().toString());

        // the industry list answers request 100 with the "business" extra
        edit.findViewById(R.id.rl_business).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(100, request.requestCode);
        // IndustryActivity is built from the captured intent so it gets the extras the edit screen
        // sent; the asserts expect row 4 to come back as 金融.
        ActivityController<IndustryActivity> industry = Robolectric.buildActivity(IndustryActivity.class, request.intent).setup();
        TestSupport.row(industry.get().rvList, 4).performClick();
        assertTrue(industry.get().isFinishing());
        // The industry screen is torn down before its result is delivered, as Android finishes the
        // callee before resuming the caller.
        industry.pause().stop().destroy();
        // receiveResult passes IndustryActivity's result code and intent into the edit screen's
        // onActivityResult.
        shadowOf(edit).receiveResult(request.intent, shadowOf(industry.get()).getResultCode(),
                shadowOf(industry.get()).getResultIntent());
        assertEquals("金融", edit.tvBusiness.getText().toString());

        // Company and profession are editable text fields, unlike the picker rows above, so their
        // text is set directly.
        assertTrue(edit.tvCompany.onCheckIsTextEditor() && edit.tvProfession.onCheckIsTextEditor());
        edit.tvCompany.setText("深圳停车科技");
        edit.tvProfession.setText("工程师");
        // Lets enough time pass for the click guard on the save button to accept this tap.
        TestSupport.waitClickGuard();
        edit.findViewById(R.id.toolbar_right).performClick();
        // The success toast together with the screen finishing shows that the save reached the
        // server.
        assertTrue(TestSupport.toastShows(edit.getString(R.string.update_success)));
        assertTrue(edit.isFinishing());

        // A fresh screen must load the profile again; waiting for the company text shows that the
        // load finished before the other fields are compared.
        MineInfoEditActivity again = TestSupport.start(MineInfoEditActivity.class);
        assertTrue(TestSupport.idleUntil(() -> again.tvCompany.getText().length() > 0, 5000));
        assertEquals("男", again.tvSex.getText().toString());
        assertEquals("00后", again.tvAge.getText().toString());
        assertEquals("金融", again.tvBusiness.getText().toString());
        assertEquals("深圳停车科技", again.tvCompany.getText().toString());
        assertEquals("工程师", again.tvProfession.getText().toString());
    }

    @Test
    public void avatarIsUploadedAndStored() throws Exception {
        // Permissions are granted up front so the camera choice goes straight to the capture
        // intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineInfoEditActivity edit = TestSupport.start(MineInfoEditActivity.class);
        edit.findViewById(R.id.rl_head).performClick();
        // The head row opens a dialog of choices; the one labelled 拍照 starts the camera.
        TestSupport.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();

        // the camera takes the photo, the crop screen writes its square to small.jpg
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        // The camera result carries no data intent; receiving RESULT_OK makes the screen start the
        // crop step next.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The 300 by 300 photo must exist before the crop result arrives, because the upload
        // starts once RESULT_OK is received.
        TestSupport.writePhoto(new File(Environment.getExternalStorageDirectory(), "small.jpg"), 300, 300);
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The upload runs in the background, so the test idles for up to 5000 ms until the stored
        // user has a non-null attr1.
        assertTrue(TestSupport.idleUntil(() -> UserStore.loadUser(app).getAttr1() != null, 5000));
        String url = UserStore.loadUser(app).getAttr1();
        // The URL must point at this server's avatar path and match the server's copy of the user,
        // so both sides were updated.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/img/oss/file/avatar-"));
        assertEquals(url, serverUser().getAttr1());
    }

    @Test
    public void feedbackIsSentAndEmptyRefused() {
        FeedBackActivity feedback = TestSupport.start(FeedBackActivity.class);
        TestSupport.waitClickGuard();
        // Text made only of spaces counts as empty: the input tip shows and the submit button
        // stays disabled.
        feedback.etContent.setText("   ");
        feedback.btSubmit.performClick();
        assertEquals(feedback.getString(R.string.tips_input_feedback_content), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.btSubmit.isEnabled());

        // the field takes 200 characters at most
        StringBuilder text = new StringBuilder();
        // 25 copies of a 10-character phrase make 250 characters, 50 past the limit, so only the
        // first 200 should reach the server.
        for (int i = 0; i < 25; i++) {
            text.append("车位预约很方便，谢谢");
        }
        feedback.etContent.setText(text);
        // Real text enables the submit button again.
        assertTrue(feedback.btSubmit.isEnabled());
        TestSupport.waitClickGuard();
        feedback.btSubmit.performClick();
        assertTrue(TestSupport.toastShows(feedback.getString(R.string.submit_success)));
        assertTrue(feedback.isFinishing());
        // The server keeps feedback per account, and the text it got is the truncated 200
        // characters.
        assertEquals(text.substring(0, 200), server.lastFeedback(MOBILE));
    }

    @Test
    public void useGuideListsServerGuidesAndOpensPage() {
        AppUseExplainActivity guide = TestSupport.start(AppUseExplainActivity.class);
        // The guide list is filled from the server asynchronously, so the adapter must have rows
        // before row 0 is read.
        assertTrue(TestSupport.idleUntil(() -> guide.adapter.getItemCount() > 0, 5000));
        View first = TestSupport.row(guide.rvList, 0);
        String title = ((TextView) first.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(TestSupport.texts(guide).contains(title));
        first.performClick();

        // startNext builds the activity that the row click launched, so the page opens with that
        // row's extras.
        WebViewActivity page = TestSupport.startNext(WebViewActivity.class);
        assertEquals(title, ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        String url = shadowOf(page.wbContent).getLastLoadedUrl();
        // The web view loads a guide page from this server, and the toolbar shows the tapped row's
        // title.
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/pages/guide/"));
        // Nothing else is left pending, so the tap opened only the web page.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
