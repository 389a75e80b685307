/*
 * Drives the app's find-and-book screens in Robolectric against a test server: destination search,
 * space selection, common and VIP booking through the floor-map page's JavaScript bridge, paying
 * the booking fee, one-key reserve, car park details with routes, and the floor map. Each screen
 * is started through launch, which records its controller so leaveScreens can tear screens down
 * newest first. Each test then checks the started intents, toasts, dialogs and server state. The
 * helpers chain together: a car park from nearby feeds openSpaceSelection, whose book button leads
 * floorMapFromBook to the floor map, whose bridge books a space. setUp stores a location fix first
 * because several screens read the stored city and position.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.TextureMapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Area;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.SearchCar;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.NearByParkingRequest;
import com.nortezo.pkz_jwa_sps.storage.LoginStateUtil;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.view.PickerView;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: find and book a space (search, space selection, VIP booking, one-key reserve, details, floor map). */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest extends TestSupport.ServerTest {

    /**
     * Phone number of the test user. The same value goes to the superclass and is reused for
     * signIn, setBalance and balance, so these must all name one account.
     */
    private static final String MOBILE = "13800000009";
    /**
     * Created and located in setUp, destroyed in tearDown after the screens are left.
     */
    private LocationTracker tracker;
    /**
     * Space number held by the latest bookCommonSpace call. It stays null until that helper runs,
     * so only tests that call it may compare against it.
     */
    private String booked;
    /**
     * Holds controllers newest first, because launch inserts each one at index 0. leaveScreens
     * therefore destroys the latest screen before the ones under it, as backing out would.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Hands MOBILE to ServerTest; the tests later use the same number to sign in again and to read
     * or set the balance.
     */
    public BookingJobsTest() {
        super(MOBILE);
    }

    /**
     * Runs before every test so that screens which read the stored city and position find a fix.
     */
    @Before
    public void setUp() {
        // the first location fix, as Home's locator takes and stores it (city and position)
        tracker = new LocationTracker(app, new TextureMapView(app).getMap());
        // The condition below watches the "city" preference; locate is what is expected to fill
        // it.
        tracker.locate();
        // The idleUntil result is not asserted, so if no city is stored within the 2000 passed
        // here, setUp still returns and later screens run without a stored city.
        TestSupport.idleUntil(() -> LoginStateUtil.getStringPref(app, "city", "city") != null, 2000);
    }

    /** The user backs out of every opened screen (they leave the event bus and the navigation engine). */
    private void leaveScreens() {
        // Idling first lets work already posted to the main looper run while the activities are
        // still alive, before they are torn down.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screenController : opened) {
            // Lifecycle steps follow the real order of leaving a screen: pause, then stop, then
            // destroy.
            screenController.pause().stop().destroy();
        }
        // Clearing the list lets a test call leaveScreens partway through without tearDown
        // destroying the same controllers a second time.
        opened.clear();
    }

    @After
    public void tearDown() {
        // Screens go first, so none is still running when the location tracker they may use is
        // destroyed.
        leaveScreens();
        tracker.destroy();
    }

    /**
     * setup takes the new activity through create, start and resume. Recording the controller here
     * is what lets leaveScreens tear it down later.
     */
    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        opened.add(0, screenController);
        return screenController.get();
    }

    /**
     * An explicit intent to the given screen, with no extras; callers add their own.
     */
    private Intent intent(Class<?> screen) {
        return new Intent(app, screen);
    }

    /** The details screen's "spaces" row opens the floor map of the car park: its intent. */
    private Intent floorMapFromDetails(ParkingDetailActivity detail) {
        // The tests use nextStarted's null result to mean no such activity was started. Here it
        // returns the intent of the floor-map screen opened from the details row.
        TestSupport.click(detail.findViewById(R.id.tv_parking_space));
        return TestSupport.nextStarted(FloorMapWebActivity.class);
    }

    /**
     * Measures and lays the list out at an exact 1080 by 1920 so that its rows exist as child
     * views. The index counts laid-out children, so only rows that fit on that screen can be
     * reached.
     */
    private static View row(RecyclerView list, int index) {
        // Adapter updates posted to the main looper are applied before the layout pass, otherwise
        // the returned row could be stale or missing.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /**
     * Binds a plate for the signed-in user straight through the API and blocks on the first reply,
     * so the plate exists before any screen that loads plates opens.
     */
    private void addPlate(String carNo) {
        ApiClient.getInstance().addPlate(TestSupport.parts("carNo", carNo, "type", "02", "enginNo", "E12345")).blockingFirst();
    }

    // ---- job 1: search a destination -> POIs -> nearby car parks -> space selection

    @Test
    public void searchDestinationListsNearbyCarParksAndOpensSpaceSelection() {
        // Job 1 runs on one search screen: typed keyword, POI list, car park list, space
        // selection, then the saved history.
        SearchParkingActivity search = launch(SearchParkingActivity.class, intent(SearchParkingActivity.class));
        EditText box = search.findViewById(R.id.edt_search_parking);
        RecyclerView pois = search.findViewById(R.id.rv_search_poi);
        // Setting the text is what starts the POI search; nothing is tapped.
        box.setText("市民中心");
        assertTrue(TestSupport.idleUntil(() -> pois.getVisibility() == View.VISIBLE, 3000));
        View firstPoi = row(pois, 0);
        // The first text in a POI row is its title, which must contain the keyword.
        assertTrue(TestSupport.texts(firstPoi).get(0).contains("市民中心"));

        // Picking a POI hides the POI list and shows the car parks near it, which can take longer,
        // hence the 5000 limit.
        TestSupport.click(firstPoi);
        RecyclerView parks = search.findViewById(R.id.rv_search_parking);
        assertTrue(TestSupport.idleUntil(() -> parks.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, pois.getVisibility());
        View firstPark = row(parks, 0);
        // A car park row shows exactly three texts, in order: name, free count and distance.
        assertEquals(Arrays.asList("市民中心地下停车场", "9", "距离 0.17km"), TestSupport.texts(firstPark));
        TestSupport.click(firstPark);
        Intent next = TestSupport.nextStarted(SelectSpaceNumActivity.class);
        assertNotNull(next);
        Parking parking = (Parking) next.getSerializableExtra("parking");
        // The "type" extra is "all" when space selection is opened from search.
        assertEquals("all", next.getStringExtra("type"));
        assertEquals("市民中心地下停车场", parking.getParkingName());

        // the picked POI's title is kept as history: it comes back when the box is emptied, and on the next visit
        String picked = TestSupport.texts(firstPoi).get(0);
        // Emptying the box brings the history panel back in place of the result lists.
        box.setText("");
        RecyclerView history = search.findViewById(R.id.rv_search_history);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_history).getVisibility());
        // The first history row holds the header text and the clear button as well as the newest
        // entry, so the whole row is compared.
        assertEquals(Arrays.asList("搜索历史", "清空", picked), TestSupport.texts(row(history, 0)));
        // A second, separate screen instance proves the history was stored and not only kept in
        // memory.
        SearchParkingActivity again = launch(SearchParkingActivity.class, intent(SearchParkingActivity.class));
        RecyclerView kept = again.findViewById(R.id.rv_search_history);
        assertTrue(TestSupport.texts(row(kept, 0)).contains(picked));
        // "clear" empties the shown list
        TestSupport.click(row(kept, 0).findViewById(R.id.tv_search_item_clear));
        // Tapping clear leaves the adapter with zero items, the header row included.
        assertEquals(0, kept.getAdapter().getItemCount());

        // an empty keyword (blanks) searches nothing
        EditText box2 = again.findViewById(R.id.edt_search_parking);
        // A keyword of only spaces counts as empty.
        box2.setText("   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, again.findViewById(R.id.rv_search_poi).getVisibility());
        // A blank keyword also shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void spaceSelectionWithoutAStoredFixStillLoadsThePlateAndAsksForGpsToNavigate() {
        // The plate is bound first because openSpaceSelection waits until the plate number has
        // loaded.
        addPlate("粤B12345");
        Parking civic = nearby("市民中心地下停车场");
        // commit writes synchronously, so the stored fix is gone before the screen reads it. The
        // car park was fetched beforehand with fixed coordinates, so it does not need the fix.
        app.getSharedPreferences("file_location", Context.MODE_PRIVATE).edit().clear().commit();
        SelectSpaceNumActivity select = openSpaceSelection(civic);
        // With no stored fix, the road-parking tap cannot navigate and shows the GPS error toast
        // instead.
        TestSupport.click(select.findViewById(R.id.tv_select_road_parking));
        assertEquals(app.getString(R.string.tips_err_gps), TestSupport.toast());
    }

    @Test
    public void searchHistoryIsSavedOldestFirstEveryTime() {
        // Seeds two history entries in the stored format: each entry followed by a comma.
        LoginStateUtil.putStringPref(app, "file_history_parking", "key_history_parking", "甲,乙,");
        SearchParkingActivity search = launch(SearchParkingActivity.class, intent(SearchParkingActivity.class));
        EditText box = search.findViewById(R.id.edt_search_parking);
        RecyclerView pois = search.findViewById(R.id.rv_search_poi);
        box.setText("市民中心");
        assertTrue(TestSupport.idleUntil(() -> pois.getVisibility() == View.VISIBLE, 3000));
        String picked = TestSupport.texts(row(pois, 0)).get(0);
        TestSupport.click(row(pois, 0));
        box.setText("");
        // The picked title is appended after the older entries with its own trailing comma. For
        // example, the seeded "甲,乙," becomes "甲,乙,<title>,".
        assertEquals("甲,乙," + picked + ",", LoginStateUtil.getStringPref(app, "file_history_parking", "key_history_parking"));
    }

    // ---- job 2: book a space (space selection -> floor map -> createReservation) and job 7: pay the booking fee

    /** A car park as Home's map lists it (queryNearbyParking around the stored fix). */
    private Parking nearby(String name) {
        // Queries around fixed coordinates; their latitude matches the start point the details
        // test expects for navigation.
        NearByParkingRequest request = new NearByParkingRequest();
        request.setLatitude(22.543099);
        request.setLongitude(114.057868);
        // Empty space-type and charge-pile filters are sent, as an unfiltered query.
        request.setSpaceType("");
        request.setChargePile("");
        for (Parking p : ApiClient.getInstance().queryNearbyParking(request).blockingFirst().getData().getRows()) {
            // Matches the exact car park name and returns the first such row the server lists.
            if (p.getParkingName().equals(name)) {
                return p;
            }
        }
        // Fails the calling test with the missing name when no listed car park matches.
        throw new AssertionError(name);
    }

    /** A bookable space of the type, as the floor-map page lists them. */
    private JSONObject freeSpace(String parkingId, String type) throws Exception {
        // Reads the floor-map space list straight from the test server with OkHttp, outside the
        // app, to learn which space the page would offer.
        String url = "http://127.0.0.1:" + server.port() + "/app_map/spaces?parkingId=" + parkingId;
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // The body is a JSON array of space objects. getBooleanValue reads a missing
            // "bookable" as false, so such spaces are skipped.
            for (Object o : JSON.parseArray(reply.body().string())) {
                JSONObject space = (JSONObject) o;
                // Returns the first bookable space in server order whose spaceType equals the
                // given type exactly, such as "common" or "vip".
                if (space.getBooleanValue("bookable") && type.equals(space.getString("spaceType"))) {
                    return space;
                }
            }
        }
        // Fails the calling test with the type when no bookable space of that type exists.
        throw new AssertionError(type);
    }

    private SelectSpaceNumActivity openSpaceSelection(Parking parking) {
        // Uses the same extras as the search screen sends: the parking object and type "all".
        Intent start = intent(SelectSpaceNumActivity.class).putExtra("parking", parking).putExtra("type", "all");
        SelectSpaceNumActivity select = launch(SelectSpaceNumActivity.class, start);
        // Waits until plateNumber is non-empty, which means the plate load has finished. Without a
        // bound plate the wait times out and the assertion fails.
        assertTrue(TestSupport.idleUntil(() -> !select.plateNumber.isEmpty(), 5000));
        return select;
    }

    /** Taps "book" and opens the floor map the way it was asked for; returns its "appData" bridge. */
    private FloorMapWebActivity.JsBridge floorMapFromBook(SelectSpaceNumActivity select) {
        // Tapping book with a plate loaded must start the floor map, not the plate dialog.
        TestSupport.click(select.findViewById(R.id.tv_select_book));
        Intent map = TestSupport.nextStarted(FloorMapWebActivity.class);
        assertNotNull(map);
        FloorMapWebActivity floor = launch(FloorMapWebActivity.class, map);
        WebView web = floor.findViewById(R.id.web_floor_map);
        // The loaded URL contains the test server's port, so the page comes from the stored server
        // address and uses the park_choose page for booking.
        assertEquals("http://127.0.0.1:" + server.port() + "/app_map/park_choose/index.html", shadowOf(web).getLastLoadedUrl());
        // Returns the object registered under "appData"; the tests call its methods the way the
        // page's script would.
        return (FloorMapWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("appData");
    }

    /** Job 2's common path: a free common space picked on the floor map is booked; returns the payment screen's intent. */
    private Intent bookCommonSpace(SelectSpaceNumActivity select) throws Exception {
        FloorMapWebActivity.JsBridge page = floorMapFromBook(select);
        // The bridge must report the car park chosen on the selection screen.
        assertEquals(select.parking.getParkingId(), page.getParkingId());
        JSONObject space = freeSpace(page.getParkingId(), "common");
        booked = space.getString("spaceNum");
        // Calls getSpaceInfo as the page does when a space is picked. For a common space, this
        // books it and opens the payment screen.
        page.getSpaceInfo(space.getString("spaceId"), space.getString("spaceNum"), "common");
        Intent toPay = TestSupport.started(OrderToBePaidActivity.class);
        assertNotNull(toPay);
        return toPay;
    }

    private OrderDetail runningReservation() {
        // Returns the user's reservation with status "running". getData is null when there is
        // none, which the balance test asserts.
        return ApiClient.getInstance().queryReservation(user.getId(), "running").blockingFirst().getData();
    }

    @Test
    public void bookCommonSpaceFromFloorMapHoldsItAndAsksForTheFee() throws Exception {
        addPlate("粤B12345");
        Parking civic = nearby("市民中心地下停车场");
        // The civic centre car park has plenty of free spaces, and the header shows that status
        // with its hourly price.
        SelectSpaceNumActivity select = openSpaceSelection(civic);
        assertTrue(TestSupport.texts(select).containsAll(Arrays.asList(
                "市民中心地下停车场", "0.17公里", "车位充足，10元/小时", "导航")));
        // three of five spaces free is not above 60%: spaces are tight
        assertTrue(TestSupport.texts(openSpaceSelection(nearby("中心书城停车场"))).stream().anyMatch(t -> t.startsWith("车位紧张，")));

        // Books a free common space and keeps the payment screen's intent to check the fee.
        Intent toPay = bookCommonSpace(select);
        OrderDetail held = runningReservation();
        // The server now holds exactly the space that was picked on the page.
        assertEquals(booked, held.getParkingSpace().getSpaceNum());
        OrderDetail order = (OrderDetail) toPay.getSerializableExtra("order_detail");
        // The booking fee passed to the payment screen is 5.0 for this car park.
        assertEquals(5.0, order.getRealMoney(), 0.001);

        // one running booking a user: a second space is refused with the server's reason
        FloorMapWebActivity.JsBridge page = floorMapFromBook(select);
        JSONObject other = freeSpace(page.getParkingId(), "common");
        page.getSpaceInfo(other.getString("spaceId"), other.getString("spaceNum"), "common");
        // The refusal reason comes from the server and is shown as a toast.
        assertTrue(TestSupport.toastShows("您已有进行中的预约，请先取消"));
        // After the refusal, the running reservation is still the first space.
        assertEquals(booked, runningReservation().getParkingSpace().getSpaceNum());
    }

    @Test
    public void bookingWithoutPlateOffersToBindOne() {
        // No plate is added and the screen is launched directly, so no plate number ever loads.
        SelectSpaceNumActivity select = launch(SelectSpaceNumActivity.class, intent(SelectSpaceNumActivity.class)
                .putExtra("parking", nearby("市民中心地下停车场")).putExtra("type", "all"));
        TestSupport.click(select.findViewById(R.id.tv_select_book));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog).contains("您还没有绑定车牌，是否绑定车牌？"));
        // Without a plate, book shows the dialog and must not open the floor map.
        assertNull(TestSupport.nextStarted(FloorMapWebActivity.class));
        // Confirming the dialog sends the user to add a plate.
        TestSupport.click(dialog.findViewById(R.id.btn_confirm));
        assertNotNull(TestSupport.nextStarted(AddPlateNumActivity.class));
    }

    // ---- job 2 (VIP space) and job 3: VIP booking

    /**
     * Picks the arrival time two hours after the time the picker opens on (now), in the next day,
     * month or year where those two hours reach it.
     */
    private void pickArrivalTime(SelectSpaceNumActivity select) {
        // Opens the time popup. Child 1 of its content holds the five PickerView columns; child 0
        // holds the buttons.
        TestSupport.click(select.findViewById(R.id.ll_select_time));
        ViewGroup picker = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup columns = (ViewGroup) picker.getChildAt(1);
        int[] shown = new int[5]; // year, month, day, hour, minute
        for (int i = 0; i < shown.length; i++) {
            // Reads the value each column currently shows, in the order year, month, day, hour,
            // minute.
            shown[i] = Integer.parseInt(((PickerView) columns.getChildAt(i)).getTime());
        }
        Calendar arrival = Calendar.getInstance();
        // clear sets seconds and milliseconds to zero, so only the five picked fields count.
        arrival.clear();
        // Calendar months start at 0, so the shown month is lowered by one.
        arrival.set(shown[0], shown[1] - 1, shown[2], shown[3], shown[4]);
        // Adding the two hours rolls into the next day, month or year. For example, day 31 at
        // 23:10 becomes day 1 of the next month at 01:10.
        arrival.add(Calendar.HOUR_OF_DAY, 2);
        // The month is converted back to 1-based to match what the picker shows.
        int[] picked = {arrival.get(Calendar.YEAR), arrival.get(Calendar.MONTH) + 1, arrival.get(Calendar.DAY_OF_MONTH),
                arrival.get(Calendar.HOUR_OF_DAY), arrival.get(Calendar.MINUTE)};
        // Index is value minus first. For example, a picked month of 3 selects index 2, hour 1
        // selects index 1, and next year selects index 1.
        int[] first = {shown[0], 1, 1, 0, 0}; // each column's first value: the years start at this year
        for (int i = 0; i < picked.length; i++) {
            ((PickerView) columns.getChildAt(i)).setSelected(picked[i] - first[i]);
        }
        // Taps the second view in the button row to accept the selection and close the popup.
        TestSupport.click(((ViewGroup) picker.getChildAt(0)).getChildAt(1));
    }

    /** A VIP space picked on the floor map, an arrival time picked, "book": returns VipBook's intent. */
    private Intent bookVipSpace(SelectSpaceNumActivity select) throws Exception {
        FloorMapWebActivity.JsBridge page = floorMapFromBook(select);
        JSONObject space = freeSpace(page.getParkingId(), "vip");
        page.getSpaceInfo(space.getString("spaceId"), space.getString("spaceNum"), "vip");
        // Picking a VIP space is what reveals the arrival-time row on the selection screen.
        assertEquals(View.VISIBLE, select.findViewById(R.id.ll_select_time).getVisibility());
        pickArrivalTime(select);
        TestSupport.click(select.findViewById(R.id.tv_select_book));
        Intent vip = TestSupport.nextStarted(VipBookActivity.class);
        // The latest toast is the failure message, so a refused booking explains itself in the
        // test output.
        assertNotNull(ShadowToast.getTextOfLatestToast(), vip);
        assertEquals(space.getString("spaceNum"), vip.getStringExtra("space_num"));
        // The enter_time extra is exactly the time text shown on the selection screen.
        assertEquals(((TextView) select.findViewById(R.id.tv_select_time)).getText().toString(), vip.getStringExtra("enter_time"));
        return vip;
    }

    @Test
    public void vipSpaceGoesToVipBookingOnlyForVipUsers() throws Exception {
        addPlate("粤B12345");
        Parking civic = nearby("市民中心地下停车场");
        // a common user picking a VIP space needs an arrival time, and is then asked to open VIP
        SelectSpaceNumActivity select = openSpaceSelection(civic);
        FloorMapWebActivity.JsBridge page = floorMapFromBook(select);
        JSONObject space = freeSpace(page.getParkingId(), "vip");
        page.getSpaceInfo(space.getString("spaceId"), space.getString("spaceNum"), "vip");
        TestSupport.click(select.findViewById(R.id.tv_select_book));
        // Book without a picked arrival time only shows the arrival-time toast.
        assertEquals(app.getString(R.string.tips_select_sdmission_time), ShadowToast.getTextOfLatestToast());
        pickArrivalTime(select);
        TestSupport.click(select.findViewById(R.id.tv_select_book));
        // With a time picked, a common user gets the open-VIP dialog and VIP booking does not
        // start.
        MessageDialog openVip = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(openVip).contains(app.getString(R.string.tips_open_vip)));
        assertNull(TestSupport.nextStarted(VipBookActivity.class));

        // The common user's screens are destroyed before the user becomes VIP and signs in again,
        // so later lookups find the new VIP screens.
        leaveScreens();
        becomeVip();
        TestSupport.signIn(server, MOBILE);
        Intent vip = bookVipSpace(openSpaceSelection(civic));
        assertEquals(civic.getParkingId(), ((Parking) vip.getSerializableExtra("parking")).getParkingId());
        // The booking request passed on must name the car park, the arrival time and the plate.
        BookingOrderRequest request = (BookingOrderRequest) vip.getSerializableExtra("book_order");
        assertEquals(civic.getParkingId(), request.getParkingId());
        assertNotNull(request.getBeginDate());
        assertNotNull(request.getPlaId());

        // a VIP user's common space is held at once (no booking fee) and the VIP order follows
        leaveScreens();
        SelectSpaceNumActivity common = openSpaceSelection(civic);
        page = floorMapFromBook(common);
        space = freeSpace(page.getParkingId(), "common");
        page.getSpaceInfo(space.getString("spaceId"), space.getString("spaceNum"), "common");
        // For a VIP user, a common space leads straight to VIP booking, with the reservation
        // already running on the server.
        Intent next = TestSupport.started(VipBookActivity.class);
        assertNotNull(next);
        assertEquals(space.getString("spaceNum"), runningReservation().getParkingSpace().getSpaceNum());
        VipBookActivity book = launch(VipBookActivity.class, next);
        TextView money = book.findViewById(R.id.tv_vip_book_money);
        assertTrue(TestSupport.idleUntil(() -> money.getText().length() > 0, 5000));
        // No fee is shown for the VIP user's common space.
        assertEquals("0.00元", money.getText().toString());
    }

    @Test
    public void vipBookingShowsPriceAndNeedsEnoughBalance() throws Exception {
        addPlate("粤B12345");
        becomeVip();
        TestSupport.signIn(server, MOBILE);
        Intent vip = bookVipSpace(openSpaceSelection(nearby("市民中心地下停车场")));
        VipBookActivity book = launch(VipBookActivity.class, vip);
        TextView money = book.findViewById(R.id.tv_vip_book_money);
        // the price of holding the space until the arrival time (two hours by the car park's rule)
        assertTrue(TestSupport.idleUntil(() -> money.getText().length() > 0, 5000));
        // The price has a non-zero integer part and two decimals. For example, "20.00元" matches
        // but "0.50元" does not.
        assertTrue(money.getText().toString(), money.getText().toString().matches("[1-9]\\d*\\.\\d\\d元"));

        // With a zero balance, paying must fail without creating a reservation.
        server.setBalance(MOBILE, 0);
        TestSupport.click(book.findViewById(R.id.btn_vip_book_pay));
        assertTrue(TestSupport.toastShows("余额不足，请先充值"));
        // A failed payment leaves no running reservation.
        assertNull(runningReservation());

        server.setBalance(MOBILE, 100);
        // the next tap comes over a second later (ClickGuard lets one tap a second through)
        TestSupport.waitClickGuard();
        TestSupport.click(book.findViewById(R.id.btn_vip_book_pay));
        // After a successful payment the screen finishes and the reservation is a VIP order.
        assertTrue(TestSupport.toastShows("车位预定成功"));
        assertTrue(book.isFinishing());
        assertEquals("vip订单", runningReservation().getOrderType());
    }

    // ---- job 7: order to be paid

    @Test
    public void bookingFeeIsPaidFromTheBalanceOrSendsToRecharge() throws Exception {
        addPlate("粤B12345");
        // Books a common space to get a payment screen showing the 5.0 fee.
        Intent toPay = bookCommonSpace(openSpaceSelection(nearby("市民中心地下停车场")));
        OrderToBePaidActivity pay = launch(OrderToBePaidActivity.class, toPay);
        // The screen lists the car park, the booked space number and the fee.
        assertTrue(TestSupport.texts(pay).containsAll(Arrays.asList("市民中心地下停车场", booked, "5.0元")));

        // The account starts without enough balance for the fee, so paying shows a toast and opens
        // recharge.
        TestSupport.click(pay.findViewById(R.id.btn_to_be_paid_pay));
        assertEquals(app.getString(R.string.tips_balance_not_enough), ShadowToast.getTextOfLatestToast());
        assertNotNull(TestSupport.nextStarted(RechargeActivity.class));

        // After the balance is set to 20, the user signs in again and a fresh payment screen opens
        // from the same intent.
        server.setBalance(MOBILE, 20);
        TestSupport.signIn(server, MOBILE);
        pay = launch(OrderToBePaidActivity.class, toPay);
        TestSupport.click(pay.findViewById(R.id.btn_to_be_paid_pay));
        OrderToBePaidActivity paying = pay;
        assertTrue(TestSupport.idleUntil(paying::isFinishing, 5000));
        assertEquals(app.getString(R.string.payment_successful), ShadowToast.getTextOfLatestToast());
        // The balance after paying is 20 minus the 5 fee, which is 15.
        assertEquals(15.0, server.balance(MOBILE), 0.001);
    }

    // ---- job 4: one-key reserve

    @Test
    public void oneKeyReserveRoutesCommonUsersAndBooksForVip() {
        addPlate("粤B12345");
        // as Home's button opens it
        Intent reserve = intent(ReserveActivity.class).putExtra("userType", "common").putExtra("plateNum", firstPlate());
        ReserveActivity common = launch(ReserveActivity.class, reserve);
        // For a common user, the reserve screen finishes itself and opens route planning to the
        // civic centre car park.
        assertTrue(TestSupport.idleUntil(common::isFinishing, 5000));
        Intent route = TestSupport.nextStarted(NavigationRouteActivity.class);
        assertNotNull(route);
        assertEquals("市民中心地下停车场", ((Parking) route.getSerializableExtra("bundle_view")).getParkingName());

        becomeVip();
        TestSupport.signIn(server, MOBILE);
        reserve = intent(ReserveActivity.class).putExtra("userType", "vip").putExtra("plateNum", firstPlate());
        ReserveActivity vip = launch(ReserveActivity.class, reserve);
        assertTrue(TestSupport.idleUntil(vip::isFinishing, 5000));
        // For a VIP user, it opens VIP booking instead.
        Intent book = TestSupport.nextStarted(VipBookActivity.class);
        assertNotNull(book);
        BookingOrderRequest request = (BookingOrderRequest) book.getSerializableExtra("book_order");
        // The request's begin date equals the enter_time extra.
        assertEquals(book.getStringExtra("enter_time"), request.getBeginDate());
        assertEquals("市民中心地下停车场", ((Parking) book.getSerializableExtra("parking")).getParkingName());
        assertEquals(firstPlate().getPlaId(), request.getPlaId());
    }

    // ---- job 5: car park details and route

    @Test
    public void detailsShowChargeRuleAndHandRouteAndMonthCardOn() {
        Parking civic = nearby("市民中心地下停车场");
        // as the space selection's "details" opens it
        Intent details = intent(ParkingDetailActivity.class).putExtra("parking", civic).putExtra("type", "");
        ParkingDetailActivity detail = launch(ParkingDetailActivity.class, details);
        assertTrue(TestSupport.texts(detail).containsAll(Arrays.asList(
                "市民中心地下停车场", "福田区福中三路市民中心B1-B2", civic.getLeftNum() + "/12", "月卡", "导航")));
        WebView rule = detail.findViewById(R.id.wv_parking_detail_rule);
        // The charge rule is HTML loaded with loadDataWithBaseURL, so its data is searched for the
        // first-hour price.
        assertTrue(shadowOf(rule).getLastLoadDataWithBaseURL().data.contains("首1小时10元"));

        // Navigation starts from the stored fix: its latitude equals the one nearby queried with,
        // within 1e-6.
        TestSupport.click(detail.findViewById(R.id.btn_parking_navi));
        AmapNaviParams params = AmapNaviPage.getInstance().getLastParams();
        assertEquals("市民中心地下停车场", params.getEnd().getName());
        assertEquals(22.543099, params.getStart().getCoordinate().latitude, 1e-6);

        // month_type is read with a default of -1, so a missing extra fails the check against 0.
        TestSupport.click(detail.findViewById(R.id.tv_parking_month_card));
        Intent card = TestSupport.nextStarted(AddMonthCardActivity.class);
        assertEquals(civic.getParkingId(), ((Parking) card.getSerializableExtra("parking")).getParkingId());
        assertEquals(0, card.getIntExtra("month_type", -1));

        // the route screen, as one-key reserve opens it: the route is planned from the stored fix
        NavigationRouteActivity routes = launch(NavigationRouteActivity.class,
                intent(NavigationRouteActivity.class).putExtra("bundle_view", civic));
        // The navigation engine is a shared instance. The route is planned once the engine reports
        // a path, within 3000.
        AMapNavi navi = AMapNavi.getInstance(app);
        assertTrue(TestSupport.idleUntil(() -> navi.getNaviPath() != null, 3000));
        assertTrue(TestSupport.texts(routes).contains("停车场类型：室内"));
        // The route screen's navigation button passes the car park as the end point.
        TestSupport.click(routes.findViewById(R.id.Navigation));
        params = AmapNaviPage.getInstance().getLastParams();
        assertEquals("市民中心地下停车场", params.getEnd().getName());
        // Its details button opens the details screen again.
        TestSupport.click(routes.findViewById(R.id.details));
        assertNotNull(TestSupport.nextStarted(ParkingDetailActivity.class));
    }

    // ---- job 6: floor map

    @Test
    public void floorMapPageComesFromTheStoredServerAndItsBridgeAnswers() throws Exception {
        Parking civic = nearby("市民中心地下停车场");
        ParkingDetailActivity detail = launch(ParkingDetailActivity.class,
                intent(ParkingDetailActivity.class).putExtra("parking", civic).putExtra("type", ""));
        // Opened from the details screen, the floor map loads the park_field page. Booking opens
        // park_choose, and find_car opens park_under.
        FloorMapWebActivity floor = launch(FloorMapWebActivity.class, floorMapFromDetails(detail));
        WebView web = floor.findViewById(R.id.web_floor_map);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.port() + "/app_map/park_field/index.html", url);
        // Fetches the page itself to check that it references the appData bridge.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("appData"));
        }
        FloorMapWebActivity.JsBridge bridge = (FloorMapWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("appData");
        assertEquals(civic.getParkingId(), bridge.getParkingId());
        // Opened from details there is no area, and the bridge answers "undefined".
        assertEquals("undefined", bridge.getAreaId());
        // The bridge hands the page the login token with a "Bearer " prefix.
        assertTrue(bridge.getToken().startsWith("Bearer "));

        // without a stored server address the placeholder host stays
        ParkingPrefs.setIp("");
        FloorMapWebActivity offline = launch(FloorMapWebActivity.class, floorMapFromDetails(detail));
        assertEquals("https://www.floormap.example/app_map/park_field/index.html",
                shadowOf((WebView) offline.findViewById(R.id.web_floor_map)).getLastLoadedUrl());
    }

    @Test
    public void spaceNaviOpensTheFloorMapToFindTheCar() {
        addPlate("粤B12345");
        // Creates a reservation on space "10" through the API, without the booking screens, to get
        // a running order.
        BookingOrderRequest request = new BookingOrderRequest();
        request.setPlaId(firstPlate().getPlaId());
        request.setSpaceId("10");
        request.setUserId(user.getId());
        ApiClient.getInstance().createReservation(request).blockingFirst();
        OrderDetail order = runningReservation();
        // The car's position comes from searchCar with id "11", which becomes the page's end
        // point.
        SearchCar car = ApiClient.getInstance().searchCar("parking/parkingSpace/searchCar", "11").blockingFirst().getData();
        // The area is fetched by the booked space's area id and passed to the navigation screen.
        Area area = ApiClient.getInstance().getParkingArea(order.getParkingSpace().getAreaId()).blockingFirst().getData();
        SpaceNaviActivity navi = launch(SpaceNaviActivity.class, intent(SpaceNaviActivity.class)
                .putExtra("order", order).putExtra("search", car).putExtra("area", area));
        assertTrue(TestSupport.texts(navi).containsAll(Arrays.asList("市民中心地下停车场",
                "车位：" + order.getParkingSpace().getSpaceNum(), "车位：" + car.getSpaceNum())));

        TestSupport.click(navi.findViewById(R.id.btn_space_navi));
        Intent map = TestSupport.nextStarted(FloorMapWebActivity.class);
        // The space navigation button opens the floor map with type "find_car".
        assertEquals("find_car", map.getStringExtra("type"));
        FloorMapWebActivity floor = launch(FloorMapWebActivity.class, map);
        WebView web = floor.findViewById(R.id.web_floor_map);
        // For find_car, the floor map loads the park_under page.
        assertEquals("http://127.0.0.1:" + server.port() + "/app_map/park_under/index.html", shadowOf(web).getLastLoadedUrl());
        FloorMapWebActivity.JsBridge bridge = (FloorMapWebActivity.JsBridge) shadowOf(web).getJavascriptInterface("appData");
        // The bridge reports the booked space's area, unlike the details path.
        assertEquals(order.getParkingSpace().getAreaId(), bridge.getAreaId());
        // the page routes from the booked space to the car
        JSONObject point = JSON.parseObject(bridge.getPoint());
        // The start point is the reserved space "10" and the end point is the searched car "11".
        assertEquals("10", point.getJSONObject("startPoint").getString("id"));
        assertEquals("11", point.getJSONObject("endPoint").getString("id"));
    }
}
