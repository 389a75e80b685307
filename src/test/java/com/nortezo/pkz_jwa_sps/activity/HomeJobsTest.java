/*
 * Drives the signed-in home screen (HomeActivity) under Robolectric and checks what it shows after
 * each user action: map markers and type tabs, the profile drawer, the plate carousel, the
 * running-order banner, the booking panel, the shortcuts and the back key. Each test first seeds
 * the server through the shared ParkingApi, using blocking calls so the data exists before the
 * screen asks for it. It then opens the screen with launchHome, which keeps the controller so
 * tearDown can take the activity through pause, stop and destroy. Later changes reach the screen
 * through an EventBus message or a pause/resume, and the main looper is idled until the views show
 * the result.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.UpdataUserRequest;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ParkingApi;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.PaymentRequest;
import com.nortezo.pkz_jwa_sps.requestBean.RoadOrderRequest;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, opened as the start screen opens it, signed in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends TestSupport.ServerTest {
    /**
     * The signed-in number, passed to the superclass constructor; the drawer's name row and the
     * VIP apply panel are expected to show it unchanged.
     */
    private static final String MOBILE = "13800000001";
    private ParkingApi api;
    /**
     * Set only by launchHome, so tearDown skips the lifecycle calls when a test never built the
     * screen.
     */
    private ActivityController<HomeActivity> controller;

    public HomeJobsTest() {
        super(MOBILE);
    }

    @Before
    public void setUp() {
        // Location was allowed on an earlier start, so the home screen asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Blocking calls on this client (blockingFirst) let a test create plates, bookings and
        // orders before the screen reads them.
        api = ApiClient.getInstance();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Leaving the screen unregisters it from the event bus and stops its location updates.
            controller.pause().stop().destroy();
        }
    }

    private HomeActivity launchHome() {
        // Robolectric's setup() runs create, start, resume and makes the window visible, so the
        // location flow starts here.
        controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        HomeActivity home = controller.get();
        // The first fix asks for the running order; its answer fills the bottom panel.
        assertTrue(TestSupport.idleUntil(() -> home.bottomView.getChildCount() > 0, 10000));
        return home;
    }

    /** The host draws frames; the drawer slides only while it is drawn. */
    private static void drawFrames(HomeActivity home) {
        // An offscreen 320 x 480 target; drawing the decor view into it drives the drawer's slide.
        // 40 rounds of 16 ms give about 640 ms of looper time, each round followed by a draw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    private static List<String> parkingNames(HomeActivity home) {
        List<String> names = new ArrayList<>();
        // Markers whose object is null are left out, so the list holds only car-park markers, in
        // the map's marker order.
        for (Marker marker : home.aMap.getMapScreenMarkers()) {
            if (marker.getObject() != null) {
                names.add(((Parking) marker.getObject()).getParkingName());
            }
        }
        return names;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Null when the id is not in the tree; tests use this to tell which bottom-panel layout is
        // showing.
        return view == null ? null : view.getText().toString();
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match; if nothing matches, get(0) throws and the test fails there.
        return found.get(0);
    }

    private PlateNum addPlate(String carNo) {
        // Type "02" and the engine number are fixed; the 200 status is asserted, then firstPlate
        // gives the stored plate so callers get the server-assigned plaId.
        assertEquals(200, api.addPlate(TestSupport.parts("carNo", carNo, "type", "02", "enginNo", "123456")).blockingFirst().getStatus());
        return firstPlate();
    }

    private void book(String spaceId, String parkingId, PlateNum plate) {
        BookingOrderRequest booking = new BookingOrderRequest();
        booking.setSpaceId(spaceId);
        booking.setParkingId(parkingId);
        booking.setPlaId(plate.getPlaId());
        // A booking ties a space id and a car park id to the plate's plaId; a non-200 status fails
        // the test at once.
        assertEquals(200, api.createReservation(booking).blockingFirst().getStatus());
    }

    @Test
    public void nearbyCarParksFollowTabsCameraAndCity() throws Exception {
        HomeActivity home = launchHome();
        // Ten markers mean the first nearby list has arrived; the checks below read its order.
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).size() == 10, 5000));
        // The device's fix: the toolbar names the city, one marker per car park, nearest first.
        assertEquals("深圳市", text(home.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("市民中心地下停车场", parkingNames(home).get(0));
        assertEquals("深圳市民中心", text(home.bottomView, R.id.tv_home_myaddress));
        home.aMap.performMarkerClick(home.aMap.getMapScreenMarkers().get(0));
        // With no booking shown, a marker tap opens the space picker for that car park.
        assertEquals(SelectSpaceNumActivity.class.getName(), TestSupport.nextStarted());

        // A common user's VIP tab shows the apply panel with the phone number instead of the map.
        TestSupport.tap(home.rbTypeVip);
        // A common user's VIP tab hides the whole map area rather than filtering it.
        assertEquals(View.GONE, home.rlHomeMap.getVisibility());
        assertEquals(View.VISIBLE, home.homeVip.getVisibility());
        assertEquals(MOBILE, text(home.homeVip, R.id.tv_home_vip_account));
        TestSupport.tap(home.rbTypeAll);
        assertEquals(View.VISIBLE, home.rlHomeMap.getVisibility());
        // the list it asks for looks like the one shown: let its answer arrive before the next tab's
        TestSupport.idleUntil(() -> false, 500);
        // Each tab asks for its own kind of car park (each answer awaited before the next tap).
        TestSupport.tap(home.rbTypePile);
        // The order is compared exactly, so the charging-pile filter must keep the distance order
        // as well as the set of car parks.
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).equals(
                Arrays.asList("市民中心地下停车场", "中心书城停车场", "深圳会展中心停车场", "购物公园停车场")), 5000));
        TestSupport.tap(home.rbTypeShare);
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).equals(
                Arrays.asList("市民中心地下停车场", "深圳图书馆停车场", "深圳会展中心停车场", "卓越世纪中心停车场")), 5000));
        TestSupport.tap(home.rbTypeNormal);
        // Back on the normal tab the full list of ten returns.
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).size() == 10, 5000));

        // The user drags the map to 皇庭广场: the list reloads around the new centre, whose address shows.
        home.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.534550, 114.058110), home.zoomLevel));
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).get(0).equals("深圳会展中心停车场"), 5000));
        assertEquals("皇庭广场", text(home.bottomView, R.id.tv_home_myaddress));
        // The location button brings the map back to the device.
        TestSupport.tap(home.ivLocation);
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).get(0).equals("市民中心地下停车场"), 5000));

        // The city picker: 北京 moves the map there and names it in the toolbar.
        TestSupport.tap(home.toolbarMid);
        Dialog picker = ShadowDialog.getLatestDialog();
        TestSupport.tap(withText(picker.getWindow().getDecorView(), "北京"));
        assertEquals("北京", home.toolbarTitle.getText().toString());
        // Allows 0.2 degrees around 39.9, so any centre between 39.7 and 40.1 passes while the
        // camera animates.
        assertTrue(TestSupport.idleUntil(() -> Math.abs(home.aMap.getCameraPosition().target.latitude - 39.9) < 0.2, 5000));
        assertTrue(TestSupport.idleUntil(() -> "北京市".equals(text(home.bottomView, R.id.tv_home_myaddress)), 5000));
    }

    @Test
    public void drawerShowsTheProfileFromTheServer() throws Exception {
        HomeActivity home = launchHome();
        // The toolbar's back icon opens the drawer; drawFrames is needed before isDrawerOpen
        // reports true.
        TestSupport.tap(home.findViewById(R.id.toolbar_back));
        drawFrames(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(MOBILE, home.tvName.getText().toString());
        assertEquals("普通用户", home.tvVipLev.getText().toString());

        // The user pays the VIP deposit and uploads an avatar; the screen that did it stores
        // getUserInfo's answer and posts refresh_data, as the VIP and profile screens do.
        becomeVip();
        // 40 x 20 so the loaded avatar can be told from the square placeholder by its shape alone.
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // The upload returns the stored image's URL in getData, which becomes attr1 on the user
        // record.
        String url = api.uploadImage(Arrays.asList(MultipartBody.Part.createFormData("pathName", "head"),
                MultipartBody.Part.createFormData("file", "head.png",
                        RequestBody.create(MediaType.parse("image/png"), png.toByteArray())))).blockingFirst().getData();
        UpdataUserRequest update = new UpdataUserRequest();
        update.setAttr1(url);
        api.updateUserInfo(update).blockingFirst();
        // Saves the server's current user locally, as a screen would before posting refresh_data.
        UserStore.saveUser(home, serverUser());
        EventBus.getDefault().post(new EventMessage("refresh_data"));
        // Runs the posted event's handler on the main thread before the drawer texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MOBILE, home.tvName.getText().toString());
        assertEquals("VIP用户", home.tvVipLev.getText().toString());
        // The avatar is the uploaded 40 x 20 picture (the placeholder is square).
        ImageView head = home.ivHead;
        // Compares width with twice the height, so any scaled copy of the 40 x 20 image passes,
        // e.g. 80 x 40, while a square placeholder never does.
        assertTrue(TestSupport.idleUntil(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth()
                == 2 * ((BitmapDrawable) head.getDrawable()).getBitmap().getHeight(), 10000));
        // A VIP user's VIP tab lists the car parks with VIP spaces.
        TestSupport.tap(home.rbTypeVip);
        assertEquals(View.VISIBLE, home.rlHomeMap.getVisibility());
        // For a VIP user the tab keeps the map and narrows it to the six car parks that have VIP
        // spaces.
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).size() == 6, 5000));
    }

    @Test
    public void plateCarouselAndTheAddCarPath() throws Exception {
        HomeActivity home = launchHome();
        // With no plates, the add button and hint show and the carousel stays hidden.
        assertTrue(TestSupport.idleUntil(() -> home.addCar.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, home.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, home.text.getVisibility());
        TestSupport.tap(home.addCar);
        assertEquals(AddCarActivity.class.getName(), TestSupport.nextStarted());
        // Booking and roadside parking both need a plate: the dialog offers to add one.
        for (View entry : new View[]{home.ivSpace, home.findViewById(R.id.iv_home_road_parking)}) {
            TestSupport.tap(entry);
            assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing(), 5000));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("您还没有绑定车牌，是否现在添加？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
            TestSupport.tap(dialog.findViewById(R.id.btn_confirm));
            assertFalse(dialog.isShowing());
            assertEquals(AddCarActivity.class.getName(), TestSupport.nextStarted());
        }

        // A plate is added (AddCarActivity then posts change_plate_success): the carousel shows it.
        PlateNum plate = addPlate("粤B12345");
        // The second argument is empty; the message alone makes the screen reload its plates.
        EventBus.getDefault().post(new EventMessage("change_plate_success", ""));
        assertTrue(TestSupport.idleUntil(() -> home.recyclerView.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, home.addCar.getVisibility());
        assertEquals(View.GONE, home.text.getVisibility());
        // A RecyclerView binds rows only after measure and layout, so this is needed before its
        // texts can be read.
        home.recyclerView.measure(0, 0);
        home.recyclerView.layout(0, 0, 320, 100);
        assertTrue(TestSupport.texts(home.recyclerView).contains("粤B12345"));
        TestSupport.tap(home.addCar1);
        assertEquals(AddCarActivity.class.getName(), TestSupport.nextStarted());
        TestSupport.tap(home.ivSpace);
        Intent reserve = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReserveActivity.class.getName(), reserve.getComponent().getClassName());
        // A common user's booking goes to ReserveActivity with userType "common" and the
        // carousel's current plate.
        assertEquals("common", reserve.getStringExtra("userType"));
        assertEquals(plate.getPlaId(), ((PlateNum) reserve.getSerializableExtra("plateNum")).getPlaId());
        TestSupport.tap(home.findViewById(R.id.iv_home_road_parking));
        // Unlike the booking entry, the roadside entry starts its screen later, so the test waits
        // for it.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent road = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoadQuickParkingActivity.class.getName(), road.getComponent().getClassName());
        assertTrue(road.getStringExtra("bundle_view").contains("粤B12345"));
    }

    @Test
    public void runningOrderBannerCountsAndOpensTheOrder() throws Exception {
        PlateNum plate = addPlate("粤B12345");
        RoadOrderRequest road = new RoadOrderRequest();
        road.setSpaceId("100102");
        road.setParkingId("8");
        road.setPlaId(plate.getPlaId());
        // Taken before the order is placed, so elapsed time since then is an upper bound on what
        // the timer can show.
        long placed = System.currentTimeMillis();
        assertEquals(200, api.placeRoadOrder(road).blockingFirst().getStatus());

        HomeActivity home = launchHome();
        assertTrue(TestSupport.idleUntil(() -> home.llRunningOrder.getVisibility() == View.VISIBLE, 5000));
        // It counts up from the order's begin: no more than the seconds since the order was placed (in whole seconds, and
        // the first tick's).
        assertTrue(TestSupport.idleUntil(() -> TestSupport.seconds(home.tvOrderTime) > 0, 5000));
        int shown = TestSupport.seconds(home.tvOrderTime);
        // The shown count may be at most 3 seconds over the measured elapsed time; e.g. 5 s after
        // placing, anything up to 8 s passes.
        assertTrue(shown + "s", shown <= (System.currentTimeMillis() - placed) / 1000 + 3);
        // The timer must move past its first value within 3 seconds, proving it ticks.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.seconds(home.tvOrderTime) > shown, 3000));
        TestSupport.tap(home.llRunningOrder);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailByGoing.class.getName(), detail.getComponent().getClassName());
        // The banner hands the full order to the detail screen as a Serializable under
        // bundle_view.
        OrderDetail order = (OrderDetail) detail.getSerializableExtra("bundle_view");
        assertEquals("100102", order.getParkingSpace().getSpaceNum());
        assertEquals("running", order.getOrderStatus());

        // The order is paid there; back on the home screen the banner and its timer are gone.
        server.setBalance(MOBILE, 100);
        PaymentRequest payment = new PaymentRequest();
        payment.setOrderId(order.getOrderId());
        assertEquals(200, api.payBalance(payment).blockingFirst().getStatus());
        // Pausing and resuming makes the screen ask for the running order again; with it paid, the
        // banner hides and the timer is disposed.
        controller.pause().resume();
        assertTrue(TestSupport.idleUntil(() -> home.llRunningOrder.getVisibility() == View.GONE, 5000));
        // After the order ends, the timer field is cleared to null rather than left holding a
        // disposed timer.
        assertNull(home.timerDisposable);
    }

    @Test
    public void bookingPanelNavigatesAndCancels() throws Exception {
        // The VIP change happens before booking, and the user signs in again before space 5 is
        // booked.
        becomeVip();
        TestSupport.signIn(server, MOBILE);
        book("5", "1", addPlate("粤B12345"));

        HomeActivity home = launchHome();
        HomeBottomView panel = home.bottomView;
        assertTrue(TestSupport.idleUntil(() -> text(panel, R.id.tv_home_bottom_common_parking_name) != null, 5000));
        assertEquals("市民中心地下停车场", text(panel, R.id.tv_home_bottom_common_parking_name));
        assertEquals("车位号：SMB105", text(panel, R.id.tv_home_bottom_common_space_num));
        // Distance from the device's location to the booked car park, formatted to two decimals in
        // km.
        assertEquals("0.17km", text(panel, R.id.tv_home_bottom_common_distance));
        assertEquals("入场时间", text(panel, R.id.tv_home_bottom_book_txt));
        // The type tabs are hidden while the booking panel is showing and come back once the
        // booking is cancelled.
        assertEquals(View.GONE, home.rgType.getVisibility());

        TestSupport.tap(panel.findViewById(R.id.iv_home_bottom_common_navi));
        // getLastParams records the arguments of the latest navigation start; the start is the
        // device's place, the end the car park.
        AmapNaviParams trip = AmapNaviPage.getInstance().getLastParams();
        assertEquals("深圳市民中心", trip.getStart().getName());
        assertEquals("市民中心地下停车场", trip.getEnd().getName());
        assertEquals(22.5437, trip.getEnd().getCoordinate().latitude, 1e-6);

        // A VIP space due within 30 minutes asks before it is given up.
        TestSupport.tap(panel.findViewById(R.id.btn_home_bottom_common_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消本次预约吗？", text(confirm.getWindow().getDecorView(), R.id.tv_content));
        TestSupport.tap(confirm.findViewById(R.id.btn_confirm));
        // The address row reappears only when the panel has gone back to its no-booking layout.
        assertTrue(TestSupport.idleUntil(() -> text(panel, R.id.tv_home_myaddress) != null, 5000));
        // The server holds no running reservation for this user afterwards.
        assertNull(api.queryReservation(server.userId(MOBILE), "running").blockingFirst().getData());
        assertEquals(View.VISIBLE, home.rgType.getVisibility());
    }

    @Test
    public void privateBookingCountsDownCancelsAtOnceAndHoldsTheMarkers() throws Exception {
        HomeActivity home = launchHome();
        assertTrue(TestSupport.idleUntil(() -> parkingNames(home).size() == 10, 5000));
        // A booking made (the booking screens then post refresh_order) fills the panel.
        PlateNum plate = addPlate("粤B12345");
        // Taken before booking, so the shown countdown can be no lower than 1800 minus the seconds
        // elapsed since then.
        long booked = System.currentTimeMillis();
        book("7", "1", plate);
        EventBus.getDefault().post(new EventMessage("refresh_order"));
        assertTrue(TestSupport.idleUntil(() -> "车位号：SMB107".equals(text(home.bottomView, R.id.tv_home_bottom_common_space_num)), 5000));
        // A shared private space is held for 30 minutes, counted down in the panel from the booking.
        assertEquals("保留时间", text(home.bottomView, R.id.tv_home_bottom_book_txt));
        int left = TestSupport.seconds(home.bottomView.findViewById(R.id.tv_home_bottom_vip_time));
        // (the begin and the label count whole seconds)
        assertTrue(left + "s", left <= 1800 && left >= 1800 - (System.currentTimeMillis() - booked) / 1000 - 3);
        // While a booking is shown, the markers stay and a tap on one opens nothing.
        assertEquals(10, parkingNames(home).size());
        home.aMap.performMarkerClick(home.aMap.getMapScreenMarkers().get(0));
        // While a booking is shown, a marker tap starts no activity.
        assertNull(TestSupport.nextStarted());

        // For this space the cancel takes effect straight away, with no confirmation dialog,
        // unlike the VIP booking above.
        TestSupport.tap(home.bottomView.findViewById(R.id.btn_home_bottom_common_cancel));
        assertTrue(TestSupport.idleUntil(() -> text(home.bottomView, R.id.tv_home_myaddress) != null, 5000));
        assertNull(api.queryReservation(server.userId(MOBILE), "running").blockingFirst().getData());
        home.aMap.performMarkerClick(home.aMap.getMapScreenMarkers().get(0));
        assertEquals(SelectSpaceNumActivity.class.getName(), TestSupport.nextStarted());
    }

    @Test
    public void shortcutsToolbarAndBackTwice() throws Exception {
        HomeActivity home = launchHome();
        // A LinkedHashMap keeps the taps in insertion order, so a failure points at a fixed step.
        Map<Integer, String> opens = new LinkedHashMap<>();
        opens.put(R.id.iv_head, MineInfoEditActivity.class.getName());
        opens.put(R.id.rl_wallet, WalletActivity.class.getName());
        opens.put(R.id.rl_order, OrderActivity.class.getName());
        opens.put(R.id.rl_plate_num, PlateNumberActivity.class.getName());
        opens.put(R.id.rl_parking, OwnSpaceNUmActivity.class.getName());
        opens.put(R.id.rl_readme, AppUseExplainActivity.class.getName());
        opens.put(R.id.rl_information, ParkingConsultingActivity.class.getName());
        opens.put(R.id.question_feedback, FeedBackActivity.class.getName());
        opens.put(R.id.rl_security, AccountActivity.class.getName());
        opens.put(R.id.rl_home_pop_getcar, SearchCarActivity.class.getName());
        opens.put(R.id.illegal_query, IllegalQueryActivity.class.getName());
        opens.put(R.id.line_limited_query, LimitRowQueryActivity.class.getName());
        opens.put(R.id.deduction_query, DeductionQueryActivity.class.getName());
        for (Map.Entry<Integer, String> shortcut : opens.entrySet()) {
            TestSupport.tap(home.findViewById(shortcut.getKey()));
            // The message is the resource entry name, so a failure names the shortcut that opened
            // the wrong screen.
            assertEquals(home.getResources().getResourceEntryName(shortcut.getKey()), shortcut.getValue(), TestSupport.nextStarted());
        }
        // The three map-search shortcuts open one screen, told which places to look for.
        Map<Integer, String> searches = new LinkedHashMap<>();
        searches.put(R.id.gas_station, "加油站");
        searches.put(R.id.car_wash_shop, "洗车行");
        searches.put(R.id.shop_4s, "4S店");
        for (Map.Entry<Integer, String> shortcut : searches.entrySet()) {
            TestSupport.tap(home.findViewById(shortcut.getKey()));
            // All three shortcuts open GasStationActivity; only the bundle_view string tells it
            // which places to list.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(GasStationActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(shortcut.getValue(), next.getStringExtra("bundle_view"));
        }
        for (int id : new int[]{R.id.senseless_payment, R.id.invitation_courtesy, R.id.car_moving}) {
            // Cleared so the toast read after the tap can only come from that tap.
            ShadowToast.reset();
            TestSupport.tap(home.findViewById(id));
            assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
            assertNull(TestSupport.nextStarted());
        }
        TestSupport.tap(home.findViewById(R.id.toolbar_right));
        assertEquals(MessageActivity.class.getName(), TestSupport.nextStarted());

        // Keys other than back are left to the system, the volume keys for one.
        assertFalse(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // Back once warns; the warning lapses after two seconds; back twice in a row closes the app.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The press count falls back to 0 within 4 s, so the next back press only warns again.
        assertTrue(TestSupport.idleUntil(() -> home.backPressCount == 0, 4000));
        home.dispatchKeyEvent(back);
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(back);
        // Two presses inside the window finish the activity.
        assertTrue(home.isFinishing());
    }
}
