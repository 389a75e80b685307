/*
 * Robolectric tests of the car and plate screens against the local test server, signed in with the
 * given mobile number. Plates are either seeded through ApiClient with addPlate or added by
 * driving the plate keyboard on AddCarActivity or AddPlateNumActivity. The results are checked on
 * the views and by reading the server with serverPlates. HomeActivity and the plate list are built
 * with ActivityController where a test must keep them alive while other screens run. That lets the
 * test check that they react to changes made elsewhere, and they are paused, restarted or
 * destroyed by hand.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cars and plates: add a car (plate keyboard, car type, engine number), a plate with its licence photo, list and delete. */
@RunWith(RobolectricTestRunner.class)
public class PlateJobsTest extends TestSupport.FileProviderServerTest {

    /**
     * The mobile number handed to the base class for signing in.
     */
    private static final String MOBILE = "13700137000";

    public PlateJobsTest() {
        super(MOBILE);
    }

    /**
     * The first page of up to 20 plates of the signed-in user, as the server has them.
     */
    private List<PlateNum> serverPlates() {
        return ApiClient.getInstance().getPlatePage(1, 20, user.getId()).blockingFirst().getData().getRows();
    }

    /**
     * Counts the visible cells of the plate input; for example 7 for an ordinary plate and 8 once
     * the new-energy box is checked.
     */
    private static int shownCells(ViewGroup inputView) {
        int n = 0;
        for (int i = 0; i < inputView.getChildCount(); i++) {
            if (inputView.getChildAt(i).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }

    /**
     * Seeds a plate through the API with type "02" and engine number "E1", blocking until the
     * server answers.
     */
    private void addPlate(String carNo) {
        ApiClient.getInstance().addPlate(TestSupport.parts("userId", user.getId(), "carNo", carNo, "type", "02", "enginNo", "E1"))
                .blockingFirst();
    }

    @Test
    public void addCarFromHomeListsOnHomeAndInMyPlates() throws Exception {
        // Home is kept alive through its controller so the test can later see it react to a car
        // added elsewhere, and it is destroyed at the end.
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = homeScreen.get();
        // With no plates, Home shows its add-a-car box once loading is done.
        assertTrue(TestSupport.idleUntil(() -> home.addCar.getVisibility() == View.VISIBLE, 5000));
        TestSupport.tap(home.addCar);
        AddCarActivity add = TestSupport.startNext(AddCarActivity.class);

        // the first cell opens the keyboard; the new-energy box shows the eighth cell, and hides it again
        add.inputView.getChildAt(0).performClick();
        // The keyboard view is taken after the first cell is clicked so the typed keys go to it.
        KeyboardView keyboard = add.plateKeyboard.getKeyboardView();
        assertEquals(7, shownCells(add.inputView));
        add.checkBox.performClick();
        assertEquals(8, shownCells(add.inputView));
        add.checkBox.performClick();
        assertEquals(7, shownCells(add.inputView));
        // A third click leaves the new-energy box checked, so the eight keys fill all eight cells:
        // 粤BD12345.
        add.checkBox.performClick();
        TestSupport.type(keyboard, "粤", "B", "D", "1", "2", "3", "4", "5");
        assertEquals("粤BD12345", add.carPlate);
        // Filling the last cell hides the keyboard.
        assertFalse(keyboard.isShown());

        // car type from the popup, engine number
        TestSupport.tap(add.selectCarType);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recycler_view);
        // The third type row is the small new-energy type; the server stores it as "52".
        TestSupport.row(types, 2).performClick();
        assertEquals(add.getString(R.string.small_new_energy_vehicle), add.carType.getText().toString());
        assertFalse(popup.isShowing());
        ((TextView) add.carNo4.findViewById(R.id.input_data)).setText("EN778899");
        TestSupport.tap(add.sure);
        assertTrue(TestSupport.toastShows(add.getString(R.string.add_success)));
        // Finishing follows the server's answer, so it is polled.
        assertTrue(TestSupport.idleUntil(add::isFinishing, 5000));

        // Home heard of the change and lists the plate; so does "my plates"
        assertTrue(TestSupport.idleUntil(() -> home.adapter.getItemCount() == 1, 5000));
        assertEquals("粤BD12345", home.adapter.getItems().get(0).getCarNumber());
        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertEquals("52", serverPlates().get(0).getCarType());
        PlateNumberActivity plates = TestSupport.start(PlateNumberActivity.class);
        assertTrue(TestSupport.idleUntil(() -> plates.lyRoot.getVisibility() == View.VISIBLE, 5000));
        assertEquals("粤BD12345", plates.tvPlateNo.getText().toString());
        // Home's lifecycle is ended by hand because the controller, not the runner, owns it.
        homeScreen.pause().stop().destroy();
    }

    @Test
    public void addCarRefusesMissingOrInvalidInput() throws Exception {
        // The seeded plate makes the later submit of the same plate a duplicate.
        addPlate("粤B12345");
        AddCarActivity add = TestSupport.start(AddCarActivity.class);
        TestSupport.tap(add.sure);
        assertEquals(add.getString(R.string.tips_input_license_plate), ShadowToast.getTextOfLatestToast());

        // an unfinished plate, confirmed on the keyboard
        add.inputView.getChildAt(0).performClick();
        // The confirm key ends typing early, leaving the four characters 粤B12, which the plate
        // check refuses.
        TestSupport.type(add.plateKeyboard.getKeyboardView(), "粤", "B", "1", "2", "确定");
        assertEquals("粤B12", add.carPlate);
        TestSupport.tap(add.sure);
        assertEquals(add.getString(R.string.tips_plate_err_plate), ShadowToast.getTextOfLatestToast());

        // Clicking the fifth cell (index 4) goes on typing after 粤B12, giving the seven characters
        // 粤B12345.
        add.inputView.getChildAt(4).performClick();
        TestSupport.type(add.plateKeyboard.getKeyboardView(), "3", "4", "5");
        assertEquals("粤B12345", add.carPlate);
        TestSupport.tap(add.sure);
        // With a valid plate the car type is checked next, then the engine number.
        assertEquals(add.getString(R.string.please_car_type), ShadowToast.getTextOfLatestToast());
        TestSupport.tap(add.selectCarType);
        RecyclerView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        TestSupport.row(types, 0).performClick();
        TestSupport.tap(add.sure);
        assertEquals(add.getString(R.string.please_input_engine_no), ShadowToast.getTextOfLatestToast());

        // the server refuses a plate the user has already
        ((TextView) add.carNo4.findViewById(R.id.input_data)).setText("EN1");
        TestSupport.tap(add.sure);
        // Every local check passes, so the server's duplicate message is toasted, the screen stays
        // and the user still has one plate.
        assertTrue(TestSupport.toastShows("该车牌已添加"));
        assertFalse(add.isFinishing());
        assertEquals(1, serverPlates().size());
    }

    @Test
    public void addPlateWithLicencePhotoForAudit() throws Exception {
        // The plate list is built through its controller so it can be paused while the add screen
        // runs and restarted after.
        ActivityController<PlateNumberActivity> platesScreen = Robolectric.buildActivity(PlateNumberActivity.class,
                new Intent(app, PlateNumberActivity.class)).setup();
        PlateNumberActivity plates = platesScreen.get();
        assertTrue(TestSupport.texts(plates).contains(plates.getString(R.string.tips_no_plate)));
        plates.btnAdd.performClick();
        // The add button only starts AddPlateNumActivity; the test takes that intent from the
        // shadow and builds the screen from it by hand.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddPlateNumActivity.class.getName(), next.getComponent().getClassName());
        platesScreen.pause().stop();
        AddPlateNumActivity add = Robolectric.buildActivity(AddPlateNumActivity.class, next).setup().get();

        add.inputView.getChildAt(0).performClick();
        // Seven keys fill an ordinary plate, 粤B77889.
        TestSupport.type(add.keyboardHelper.getKeyboardView(), "粤", "B", "7", "7", "8", "8", "9");
        assertEquals("粤B77889", add.plateNumber);
        add.btnUpload.performClick();
        // Idling the main looper lets posted work run before the toast is read: upload without a
        // licence photo is refused.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.tips_put_driving_license), ShadowToast.getTextOfLatestToast());

        // scan: the example popup; without camera permission it is asked for, no camera starts
        add.imgScan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        // The permission request is made with request code 1.
        assertEquals(1, shadowOf(add).getLastRequestedPermission().requestCode);
        // Every activity started for a result so far is drained, and none of them is the camera.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(add).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        }
        // granted: the camera writes its photo where the app asked
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.imgScan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent carries an output URI, and the photo is written at the activity's
        // imagePath, 1600 by 1200.
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        TestSupport.writePhoto(new File(add.imagePath), 1600, 1200);
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The preview shows right after the result, before the upload is over.
        assertEquals(View.VISIBLE, add.ivDirver.getVisibility());
        assertTrue(TestSupport.idleUntil(() -> add.licensePhotoPath != null, 5000));
        // The uploaded licence gets a drivingLicense- name on the test server's file store.
        assertTrue(add.licensePhotoPath, add.licensePhotoPath.startsWith(
                "http://127.0.0.1:" + server.port() + "/img/oss/file/drivingLicense-"));

        add.btnUpload.performClick();
        assertTrue(TestSupport.toastShows(add.getString(R.string.tips_plate_add_success)));
        assertTrue(add.isFinishing());
        PlateNum plate = serverPlates().get(0);
        assertEquals("粤B77889", plate.getCarNumber());
        // The server's audit record holds the same URL as the one the screen uploaded.
        assertEquals(add.licensePhotoPath, server.plateAuditPhoto("粤B77889"));

        // back on "my plates" the plate shows
        platesScreen.restart().resume();
        assertTrue(TestSupport.idleUntil(() -> plates.lyRoot.getVisibility() == View.VISIBLE, 5000));
        assertEquals("粤B77889", plates.tvPlateNo.getText().toString());
        assertEquals(View.GONE, plates.btnAdd.getVisibility());
    }

    @Test
    public void deletePlateAfterConfirm() throws Exception {
        addPlate("粤B24680");
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = homeScreen.get();
        // Home lists the seeded plate before its plate row is tapped.
        assertTrue(TestSupport.idleUntil(() -> home.adapter.getItemCount() == 1, 5000));
        TestSupport.tap(home.rlPlateNum);
        PlateNumberActivity plates = TestSupport.startNext(PlateNumberActivity.class);
        assertTrue(TestSupport.idleUntil(() -> plates.lyRoot.getVisibility() == View.VISIBLE, 5000));
        assertEquals("粤B24680", plates.tvPlateNo.getText().toString());

        // cancel keeps it
        plates.lyRoot.performClick();
        // Clicking the plate opens a dialog with the delete tip; cancel closes it and the server
        // keeps the plate.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog).contains(plates.getString(R.string.tips_del_plate)));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, serverPlates().size());

        plates.lyRoot.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirm deletes the plate: the empty view shows, the add button comes back and the
        // server has no plates.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.idleUntil(() -> plates.rlEmptyView.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, plates.lyRoot.getVisibility());
        assertEquals(View.VISIBLE, plates.btnAdd.getVisibility());
        assertTrue(serverPlates().isEmpty());
        // Home hears of it and shows its "add a car" box again
        assertTrue(TestSupport.idleUntil(() -> home.addCar.getVisibility() == View.VISIBLE, 5000));
        // Home hides its plate list once the last plate is gone.
        assertEquals(View.GONE, home.recyclerView.getVisibility());
        homeScreen.pause().stop().destroy();
    }
}
