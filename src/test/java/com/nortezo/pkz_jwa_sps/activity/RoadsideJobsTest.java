/*
 * Runs the roadside-parking and find-my-car flows end to end for one account signed in through
 * ServerTest. Before any screen opens, setUp registers a plate through ApiClient. Screens are then
 * driven with Robolectric, and results are checked by asking the server for running orders.
 * Double-tap-guarded buttons need real time between taps, which nextTap supplies through a static
 * timestamp. The QR scanner reads a camera frame file whose path comes through the camera.frame
 * system property, and tearDown clears it. ReverseSearchCarActivity holds its plate and berth
 * searches in fragments, which page finds by class.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.alibaba.fastjson.JSON;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingSpace;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.fragment.BerthFragment;
import com.nortezo.pkz_jwa_sps.fragment.PlateFragment;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.RoadOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.UploadPlateNumRequest;
import com.nortezo.zxing.android.CaptureActivity;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Roadside parking (job 1) and finding the car (job 2), signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoadsideJobsTest extends TestSupport.ServerTest {
    /**
     * The plate registered in setUp and expected on every order these tests create.
     */
    private static final String PLATE = "粤B13131";

    public RoadsideJobsTest() {
        super("13800000013");
    }

    @Before
    public void setUp() throws Exception {
        // the user's car, as AddPlateNumActivity sends it
        UploadPlateNumRequest plate = new UploadPlateNumRequest();
        plate.setCarNumber(PLATE);
        plate.setCarNumberPhoto("licence.jpg");
        plate.setUserId(user.getId());
        // blockingFirst waits for the reply, so the plate is on the server before any screen loads
        // the user's plates.
        ApiClient.getInstance().uploadPlateAudit(plate).blockingFirst();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps one test's frame from being read by the scanner in the next.
        System.clearProperty("camera.frame");
    }

    /**
     * Reads the user's running orders straight from the API, without any screen, so the asserts
     * see server state.
     */
    private List<OrderDetail> running() {
        return ApiClient.getInstance().getAppOrderPage(user.getId(), "running").blockingFirst().getData().getRows();
    }

    /** Types into a six-box berth entry (NumberInputView) under root. */
    private static void typeBerth(View root, String text) {
        ((EditText) root.findViewById(R.id.number_input).findViewById(R.id.item_edittext)).setText(text);
    }

    /**
     * Time of the previous guarded tap. It is static, so it carries across tests; at zero, the
     * first tap never waits.
     */
    private static long lastTap;

    /** ClickGuard lets one guarded tap through a second (real time): the next tap comes when a user's would. */
    private static void nextTap() {
        // Idles until more than 1000 ms have passed since the last tap, giving up after 2000 ms;
        // the result is not asserted, so a timeout still goes on to tap.
        TestSupport.idleUntil(() -> System.currentTimeMillis() - lastTap > 1000, 2000);
        lastTap = System.currentTimeMillis();
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails the test when
     * none is attached, for example before the pager has created that page.
     */
    private static View page(ReverseSearchCarActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The camera stand-in's frame: a PNG holding a QR code of the text (null: no code, a white frame). */
    private static String qrFrame(String text) throws Exception {
        // With null text nothing is encoded and matrix stays null, so every pixel below comes out
        // white.
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set bits of the matrix become black pixels and the rest white, filling a 200 by
                // 200 RGB image.
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("frame", ".png");
        // The file is removed when the JVM exits; only its path is handed to the scanner.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    @Test
    public void roadOrderFromHomeQuickParking() {
        HomeActivity home = TestSupport.start(HomeActivity.class);
        home.findViewById(R.id.iv_home_road_parking).performClick();
        // started returns the intent Home launched, and building the activity from it keeps
        // whatever extras Home attached.
        Intent intent = TestSupport.started(RoadQuickParkingActivity.class);
        assertNotNull(intent);
        RoadQuickParkingActivity quick = Robolectric.buildActivity(RoadQuickParkingActivity.class, intent).setup().get();

        // 100102 fills all six boxes of the berth entry.
        typeBerth(quick.getWindow().getDecorView(), "100102");
        quick.findViewById(R.id.btn_confirm).performClick();
        // The order is placed asynchronously; the screen finishing marks success, and only then is
        // the toast checked.
        assertTrue(TestSupport.idleUntil(quick::isFinishing, 5000));
        assertEquals(app.getString(R.string.tips_order_success), ShadowToast.getTextOfLatestToast());

        // With a single running order, get(0) is this one: the server holds the typed berth, the
        // plate from setUp and the position 已入场.
        OrderDetail order = running().get(0);
        assertEquals("100102", order.getParkingSpace().getSpaceNum());
        assertEquals(PLATE, order.getPlate().getCarNumber());
        assertEquals("已入场", order.getPosition());
        // Home hears "refresh_order" and shows the running order
        assertTrue(TestSupport.idleUntil(() -> home.llRunningOrder.getVisibility() == View.VISIBLE, 5000));
        assertTrue(TestSupport.texts(home).contains("进行中的订单"));
    }

    @Test
    public void roadOrderRefusals() {
        // Passes the first plate as fastjson text under bundle_view, as Home would hand it over.
        RoadQuickParkingActivity quick = Robolectric.buildActivity(RoadQuickParkingActivity.class,
                new Intent(app, RoadQuickParkingActivity.class).putExtra("bundle_view", JSON.toJSONString(firstPlate()))).setup().get();
        View confirm = quick.findViewById(R.id.btn_confirm);

        // With no berth typed, the confirm shows the input tip.
        confirm.performClick();
        assertEquals(app.getString(R.string.tips_input_berth_number), ShadowToast.getTextOfLatestToast());

        // 999999 is a berth the server does not know; its refusal message comes back as a toast.
        typeBerth(quick.getWindow().getDecorView(), "999999");
        confirm.performClick();
        assertTrue(TestSupport.toastShows("泊位号不存在"));

        // 100101 is taken by a car the app does not know
        quick = Robolectric.buildActivity(RoadQuickParkingActivity.class, quick.getIntent()).setup().get();
        // A new screen built from the same intent starts with no state left from the earlier
        // refusal.
        typeBerth(quick.getWindow().getDecorView(), "100101");
        quick.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.toastShows("该泊位已被占用"));
        // The screen stays open and the server holds no running order, so the refusal created
        // nothing.
        assertFalse(quick.isFinishing());
        assertTrue(running().isEmpty());
    }

    @Test
    public void roadParkingFromStreetCarPark() {
        // SelectSpaceNumActivity opens it for a roadside car park (RoadParkingActivity.start(.., parking, null))
        Parking street = ApiClient.getInstance().searchParkingByName("福中路").blockingFirst().getData().getRows().get(0);
        RoadParkingActivity road = Robolectric.buildActivity(RoadParkingActivity.class,
                new Intent(app, RoadParkingActivity.class).putExtra("parking", street).putExtra("book_order", (OrderDetail) null)).setup().get();
        // The passed car park's address is on screen straight away.
        assertTrue(TestSupport.texts(road).contains(street.getParkingAddress()));
        // Waits for the screen to load the user's plate; the wait is not asserted, so a timeout
        // still goes on to the berth entry.
        TestSupport.idleUntil(() -> road.plateNumber != null, 5000);

        // a berth of another street is refused
        typeBerth(road.getWindow().getDecorView(), "100201");
        road.findViewById(R.id.btn_confirm).performClick();
        // 100201 exists but belongs to another street, so it is refused and no order is created.
        assertTrue(TestSupport.toastShows("泊位不属于该停车场"));
        assertTrue(running().isEmpty());

        // The good berth is typed into a fresh screen with the same intent, not into the refused
        // one.
        RoadParkingActivity again = Robolectric.buildActivity(RoadParkingActivity.class, road.getIntent()).setup().get();
        TestSupport.idleUntil(() -> again.plateNumber != null, 5000);
        typeBerth(again.getWindow().getDecorView(), "100103");
        again.findViewById(R.id.btn_confirm).performClick();
        assertTrue(TestSupport.idleUntil(again::isFinishing, 5000));
        assertEquals(app.getString(R.string.tips_order_success), ShadowToast.getTextOfLatestToast());
        // The single running order is on berth 100103.
        assertEquals("100103", running().get(0).getParkingSpace().getSpaceNum());
    }

    @Test
    public void findCarIndoorByPlateAndBerthThenScan() throws Exception {
        // booked SMB101 at the Civic Center car park, and the car has arrived
        BookingOrderRequest booking = new BookingOrderRequest();
        booking.setUserId(user.getId());
        booking.setParkingId("1");
        booking.setSpaceId("1");
        booking.setPlaId(firstPlate().getPlaId());
        // The booking for car park 1, space 1 with the first plate goes straight through the API.
        ApiClient.getInstance().createReservation(booking).blockingFirst();
        // carArrives must return non-null, showing that the server moved a car into SMB101.
        assertNotNull(server.carArrives("SMB101"));

        SearchCarActivity search = TestSupport.start(SearchCarActivity.class);
        // area is set once the screen has loaded the running order; the asserts then read the car
        // park name and its B1 area.
        assertTrue(TestSupport.idleUntil(() -> search.area != null, 5000));
        assertEquals("市民中心地下停车场", search.tvCarAddress.getText().toString());
        assertEquals("市民中心地下停车场 B1层", search.area.getAreaName());

        nextTap();
        search.tvNavi.performClick();
        // The reverse search screen is built from the intent that the tvNavi tap launched.
        ReverseSearchCarActivity reverse = Robolectric.buildActivity(ReverseSearchCarActivity.class,
                TestSupport.started(ReverseSearchCarActivity.class)).setup().get();
        // The condition never holds, so this only runs the looper for 100 ms, letting the pager
        // attach its fragments.
        TestSupport.idleUntil(() -> false, 100);
        View plateTab = page(reverse, PlateFragment.class);
        // The plate tab is prefilled from the registered plate, one character per view.
        assertTrue(TestSupport.texts(plateTab).containsAll(List.of("粤", "B", "1", "3")));

        // by plate: the car's space
        nextTap();
        plateTab.findViewById(R.id.sure).performClick();
        Intent scan = TestSupport.started(CaptureActivity.class);
        // The scanner gets the car's ParkingSpace as the serializable data extra.
        assertEquals("SMB101", ((ParkingSpace) scan.getSerializableExtra("data")).getSpaceNum());

        // by berth number: the prefilled number of the order's space
        reverse.viewPager.setCurrentItem(1);
        // The berth tab exists only after the pager moves to page 1.
        View berthTab = page(reverse, BerthFragment.class);
        nextTap();
        berthTab.findViewById(R.id.sure).performClick();
        scan = TestSupport.started(CaptureActivity.class);
        ParkingSpace space = (ParkingSpace) scan.getSerializableExtra("data");
        assertEquals("SMB101", space.getSpaceNum());
        // The berth search finds the same space and carries its car park, id 1.
        assertEquals("1", space.getParking().getParkingId());

        // the scanner reads the code in the camera's frame and hands its text back
        System.setProperty("camera.frame", qrFrame("SMB101"));
        // The property set just before is already in place when CaptureActivity is set up, and the
        // asserts right after setup expect the frame to have been read.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertTrue(TestSupport.texts(capture).get(0).startsWith("SMB101号车位"));
        assertTrue(capture.isFinishing());
        // A read code finishes the scanner with RESULT_OK and hands back the decoded text under
        // codedContent.
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("SMB101", shadowOf(capture).getResultIntent().getStringExtra("codedContent"));
    }

    @Test
    public void findRoadsideCarByPlateNavigates() {
        RoadOrderRequest request = new RoadOrderRequest();
        request.setUserId(user.getId());
        request.setOrderType("common");
        request.setParkingId("8");
        request.setSpaceId("{\"spaceNum\":\"100102\"}");
        request.setPlaId(JSON.toJSONString(firstPlate()));
        // The roadside order is placed through the API; spaceId carries a JSON object with the
        // spaceNum, and plaId carries the plate as fastjson text.
        ApiClient.getInstance().placeRoadOrder(request).blockingFirst();

        SearchCarActivity search = TestSupport.start(SearchCarActivity.class);
        assertTrue(TestSupport.idleUntil(() -> search.area != null, 5000));
        assertEquals("福中路路边停车", search.tvCarAddress.getText().toString());
        nextTap();
        search.tvNavi.performClick();
        // For a roadside order, tvNavi opens RoadsideActivity rather than the reverse search.
        Intent roadside = TestSupport.started(RoadsideActivity.class);
        assertNotNull(roadside);
        RoadsideActivity roadsideScreen = Robolectric.buildActivity(RoadsideActivity.class, roadside).setup().get();
        assertTrue(TestSupport.texts(roadsideScreen).contains("广东省深圳市福田区福中三路市民中心"));

        // the plate search on the reverse search screen, opened with this order
        ReverseSearchCarActivity reverse = Robolectric.buildActivity(ReverseSearchCarActivity.class,
                new Intent(app, ReverseSearchCarActivity.class).putExtra("bundle_view", search.orderDetail)).setup().get();
        // Runs the looper briefly so the pager attaches its fragments before page looks them up.
        TestSupport.idleUntil(() -> false, 100);
        nextTap();
        page(reverse, PlateFragment.class).findViewById(R.id.sure).performClick();
        // Navigation goes through AmapNaviPage; the wait ends only when the last params have the
        // car's longitude, so a route to another end does not pass.
        assertTrue(TestSupport.idleUntil(() -> AmapNaviPage.getInstance().getLastParams() != null
                && AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().longitude == 114.06102, 5000));
        AmapNaviParams route = AmapNaviPage.getInstance().getLastParams();
        assertEquals(22.54483, route.getEnd().getCoordinate().latitude, 1e-9);
        assertEquals(22.543099, route.getStart().getCoordinate().latitude, 1e-9);
        assertEquals(114.057868, route.getStart().getCoordinate().longitude, 1e-9);

        // once the car has left, the plate is not found
        server.carLeaves("100102");
        // Each plate search is a guarded tap and needs its own nextTap.
        nextTap();
        page(reverse, PlateFragment.class).findViewById(R.id.sure).performClick();
        // With the car gone, the same plate search ends in the no-plate toast.
        assertTrue(TestSupport.toastShows(app.getString(R.string.no_plate_info)));
    }

    @Test
    public void findCarRefusals() throws Exception {
        // no running order: no car park to go to, until one is picked (SearchIndoorParkingActivity's answer)
        SearchCarActivity search = TestSupport.start(SearchCarActivity.class);
        // Waits for the local position text before tapping; the wait is not asserted.
        TestSupport.idleUntil(() -> search.tvLocal.length() > 0, 5000);
        nextTap();
        search.tvNavi.performClick();
        // With no running order and no car park picked, navigating is refused with the
        // pick-a-car-park tip.
        assertEquals(app.getString(R.string.tips_input_parking), ShadowToast.getTextOfLatestToast());
        search.tvCarAddress.performClick();
        // The picker's answer is simulated: the request intent comes back with parkingName and
        // parkingType extras.
        Intent pick = shadowOf(search).getNextStartedActivityForResult().intent;
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK,
                new Intent(pick).putExtra("parkingName", "市民中心地下停车场").putExtra("parkingType", "onsize"));
        nextTap();
        search.tvNavi.performClick();
        ReverseSearchCarActivity reverse = Robolectric.buildActivity(ReverseSearchCarActivity.class,
                TestSupport.started(ReverseSearchCarActivity.class)).setup().get();
        TestSupport.idleUntil(() -> false, 100);
        // Moving to page 1 makes the pager create BerthFragment before page looks it up.
        reverse.viewPager.setCurrentItem(1);
        View berthTab = page(reverse, BerthFragment.class);
        // Five digits leave one of the six boxes empty, so the entry is refused as incomplete
        // before any request.
        typeBerth(berthTab, "10010");
        nextTap();
        berthTab.findViewById(R.id.sure).performClick();
        assertEquals("请填写完整泊位号", ShadowToast.getTextOfLatestToast());

        // After one more digit the entry is no longer refused as incomplete; the search goes to
        // the server, which finds nothing, and no_info shows.
        typeBerth(berthTab, "9");
        nextTap();
        berthTab.findViewById(R.id.sure).performClick();
        assertTrue(TestSupport.toastShows(app.getString(R.string.no_info)));

        // a frame without a code: the scanner stays open
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(app, CaptureActivity.class).putExtra("frame", qrFrame(null))).setup().get();
        assertFalse(capture.isFinishing());
        // With no code in a white frame, the scanner stays open and its first text ends with the
        // not-recognised message.
        assertTrue(TestSupport.texts(capture).get(0).endsWith("未识别到二维码"));
    }
}
