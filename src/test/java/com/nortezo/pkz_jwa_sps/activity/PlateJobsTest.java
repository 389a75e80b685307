package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.ParkingServer;

/** Cars and plates: add a car (plate keyboard, car type, engine number), a plate with its licence photo, list and delete. */
@RunWith(RobolectricTestRunner.class)
public class PlateJobsTest {

    private static final String MOBILE = "13700137000";

    private ParkingServer server;
    private Application app;
    private UserInfo user;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        user = TestSupport.signIn(server, MOBILE);
        forgetFileProviderRoots();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the first test's storage roots in a static cache; each test has its own folders. */
    private static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
    }

    private List<PlateNum> serverPlates() {
        return ApiClient.getInstance().getPlatePage(1, 20, user.getId()).blockingFirst().getData().getRows();
    }

    private boolean toastShows(String text) {
        return TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** A tap ClickGuard lets through (it lets one guarded tap a second through). */
    private static void tap(View view) throws Exception {
        Field last = ClickGuard.class.getDeclaredField("lastAllowedTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View viewWithText(View root, String text) {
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
    private static void type(KeyboardView keyboard, String... keys) {
        for (String key : keys) {
            assertTrue("keyboard shown for " + key, keyboard.isShown());
            View view = viewWithText(keyboard, key);
            assertNotNull("key " + key, view);
            view.performClick();
        }
    }

    private static int shownCells(ViewGroup inputView) {
        int n = 0;
        for (int i = 0; i < inputView.getChildCount(); i++) {
            if (inputView.getChildAt(i).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }

    private void addPlate(String carNo) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (String[] kv : new String[][]{{"userId", user.getId()}, {"carNo", carNo}, {"type", "02"}, {"enginNo", "E1"}}) {
            parts.put(kv[0], RequestBody.create(MediaType.parse("multipart/form-data"), kv[1]));
        }
        ApiClient.getInstance().addPlate(parts).blockingFirst();
    }

    @Test
    public void addCarFromHomeListsOnHomeAndInMyPlates() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class)).setup();
        HomeActivity home = homeScreen.get();
        assertTrue(TestSupport.idleUntil(() -> home.addCar.getVisibility() == View.VISIBLE, 5000));
        tap(home.addCar);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddCarActivity.class.getName(), next.getComponent().getClassName());
        AddCarActivity add = Robolectric.buildActivity(AddCarActivity.class, next).setup().get();

        // the first cell opens the keyboard; the new-energy box shows the eighth cell, and hides it again
        add.inputView.getChildAt(0).performClick();
        KeyboardView keyboard = add.plateKeyboard.getKeyboardView();
        assertEquals(7, shownCells(add.inputView));
        add.checkBox.performClick();
        assertEquals(8, shownCells(add.inputView));
        add.checkBox.performClick();
        assertEquals(7, shownCells(add.inputView));
        add.checkBox.performClick();
        type(keyboard, "粤", "B", "D", "1", "2", "3", "4", "5");
        assertEquals("粤BD12345", add.carPlate);
        assertFalse(keyboard.isShown());

        // car type from the popup, engine number
        tap(add.selectCarType);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(add.getString(R.string.small_new_energy_vehicle), add.carType.getText().toString());
        assertFalse(popup.isShowing());
        ((TextView) add.carNo4.findViewById(R.id.input_data)).setText("EN778899");
        tap(add.sure);
        assertTrue(toastShows(add.getString(R.string.add_success)));
        assertTrue(TestSupport.idleUntil(add::isFinishing, 5000));

        // Home heard of the change and lists the plate; so does "my plates"
        assertTrue(TestSupport.idleUntil(() -> home.adapter.getItemCount() == 1, 5000));
        assertEquals("粤BD12345", home.adapter.getItems().get(0).getCarNumber());
        assertEquals(View.VISIBLE, home.recyclerView.getVisibility());
        assertEquals("52", serverPlates().get(0).getCarType());
        PlateNumberActivity plates = start(PlateNumberActivity.class);
        assertTrue(TestSupport.idleUntil(() -> plates.lyRoot.getVisibility() == View.VISIBLE, 5000));
        assertEquals("粤BD12345", plates.tvPlateNo.getText().toString());
        homeScreen.pause().stop().destroy();
    }

    @Test
    public void addCarRefusesMissingOrInvalidInput() throws Exception {
        addPlate("粤B12345");
        AddCarActivity add = start(AddCarActivity.class);
        tap(add.sure);
        assertEquals(add.getString(R.string.tips_input_license_plate), ShadowToast.getTextOfLatestToast());

        // an unfinished plate, confirmed on the keyboard
        add.inputView.getChildAt(0).performClick();
        type(add.plateKeyboard.getKeyboardView(), "粤", "B", "1", "2", "确定");
        assertEquals("粤B12", add.carPlate);
        tap(add.sure);
        assertEquals(add.getString(R.string.tips_plate_err_plate), ShadowToast.getTextOfLatestToast());

        add.inputView.getChildAt(4).performClick();
        type(add.plateKeyboard.getKeyboardView(), "3", "4", "5");
        assertEquals("粤B12345", add.carPlate);
        tap(add.sure);
        assertEquals(add.getString(R.string.please_car_type), ShadowToast.getTextOfLatestToast());
        tap(add.selectCarType);
        RecyclerView types = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(add.sure);
        assertEquals(add.getString(R.string.please_input_engine_no), ShadowToast.getTextOfLatestToast());

        // the server refuses a plate the user has already
        ((TextView) add.carNo4.findViewById(R.id.input_data)).setText("EN1");
        tap(add.sure);
        assertTrue(toastShows("该车牌已添加"));
        assertFalse(add.isFinishing());
        assertEquals(1, serverPlates().size());
    }

    @Test
    public void addPlateWithLicencePhotoForAudit() throws Exception {
        ActivityController<PlateNumberActivity> platesScreen = Robolectric.buildActivity(PlateNumberActivity.class,
                new Intent(app, PlateNumberActivity.class)).setup();
        PlateNumberActivity plates = platesScreen.get();
        assertTrue(TestSupport.texts(plates).contains(plates.getString(R.string.tips_no_plate)));
        plates.btnAdd.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AddPlateNumActivity.class.getName(), next.getComponent().getClassName());
        platesScreen.pause().stop();
        AddPlateNumActivity add = Robolectric.buildActivity(AddPlateNumActivity.class, next).setup().get();

        add.inputView.getChildAt(0).performClick();
        type(add.keyboardHelper.getKeyboardView(), "粤", "B", "7", "7", "8", "8", "9");
        assertEquals("粤B77889", add.plateNumber);
        add.btnUpload.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.tips_put_driving_license), ShadowToast.getTextOfLatestToast());

        // scan: the example popup; without camera permission it is asked for, no camera starts
        add.imgScan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm).performClick();
        assertEquals(1, shadowOf(add).getLastRequestedPermission().requestCode);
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
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", new File(add.imagePath));
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, add.ivDirver.getVisibility());
        assertTrue(TestSupport.idleUntil(() -> add.licensePhotoPath != null, 5000));
        assertTrue(add.licensePhotoPath, add.licensePhotoPath.startsWith(
                "http://127.0.0.1:" + server.port() + "/img/oss/file/drivingLicense-"));

        add.btnUpload.performClick();
        assertTrue(toastShows(add.getString(R.string.tips_plate_add_success)));
        assertTrue(add.isFinishing());
        PlateNum plate = serverPlates().get(0);
        assertEquals("粤B77889", plate.getCarNumber());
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
        assertTrue(TestSupport.idleUntil(() -> home.adapter.getItemCount() == 1, 5000));
        tap(home.rlPlateNum);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PlateNumberActivity.class.getName(), next.getComponent().getClassName());
        PlateNumberActivity plates = Robolectric.buildActivity(PlateNumberActivity.class, next).setup().get();
        assertTrue(TestSupport.idleUntil(() -> plates.lyRoot.getVisibility() == View.VISIBLE, 5000));
        assertEquals("粤B24680", plates.tvPlateNo.getText().toString());

        // cancel keeps it
        plates.lyRoot.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains(plates.getString(R.string.tips_del_plate)));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, serverPlates().size());

        plates.lyRoot.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.idleUntil(() -> plates.rlEmptyView.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, plates.lyRoot.getVisibility());
        assertEquals(View.VISIBLE, plates.btnAdd.getVisibility());
        assertTrue(serverPlates().isEmpty());
        // Home hears of it and shows its "add a car" box again
        assertTrue(TestSupport.idleUntil(() -> home.addCar.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, home.recyclerView.getVisibility());
        homeScreen.pause().stop().destroy();
    }
}
