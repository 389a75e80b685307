/*
 * Covers the information screens one test per job: news, messages, traffic violations, driving
 * restrictions, licence points and nearby services, all signed in as MOBILE. Tests start each
 * screen through TestSupport, seed extra data through ApiClient where needed, and poll with await,
 * which idles the main looper in 100 ms steps for at most 5 s. Paging goes through loadMore, which
 * waits for the refresh layout to return to RefreshState.None before pulling again. Choice rows
 * open a popup window that is read through the application shadow, and result screens the query
 * screens start are taken up with startNext.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.AppealRequest;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.parkingwang.vehiclekeyboard.view.KeyboardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Information services: news, messages, violations, driving restrictions, licence points, nearby services. */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest extends TestSupport.ServerTest {

    /**
     * The signed-in number handed to the superclass; the server data the checks expect (messages,
     * plates, records) belong to this account.
     */
    private static final String MOBILE = "13600136000";

    public InfoJobsTest() {
        super(MOBILE);
    }

    /** Idles the main looper (animations included) until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, so a condition that never holds fails with "timed out"
        // after about 5 seconds.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the looper clock so animations and delayed posts run; the short sleep gives
            // background threads time to post network answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Pulls up for more once the layout is idle again (a finished load animates back first). */
    private static void loadMore(SmartRefreshLayout layout) {
        await(() -> layout.getState() == RefreshState.None);
        // autoLoadMore returns false when the layout is busy, hence the wait for RefreshState.None
        // just before it.
        assertTrue(layout.autoLoadMore());
    }

    private static String label(View row) {
        // label reads a detail row's base_name text and explain its base_explain text.
        return ((TextView) row.findViewById(R.id.base_name)).getText().toString();
    }

    private static String explain(View row) {
        return ((TextView) row.findViewById(R.id.base_explain)).getText().toString();
    }

    // ---- job 1: parking news ----

    @Test
    public void newsPagesAndAnItemOpensItsPage() {
        ParkingConsultingActivity news = TestSupport.start(ParkingConsultingActivity.class);
        assertEquals("停车资讯", news.getTitle().toString());
        // The first page holds 6 news items, so paging is checked against 6 and then 8.
        await(() -> news.adapter.getItemCount() == 6);
        assertEquals("福田中心区新增智慧停车泊位", TestSupport.texts(TestSupport.measuredRow(news.rvList, 0)).get(0));

        loadMore(news.viewRefresh);
        await(() -> news.adapter.getItemCount() == 8);
        loadMore(news.viewRefresh);
        // The third pull finds nothing new and only toasts; the count stays at 8.
        await(() -> "没有更多资讯了".equals(TestSupport.toast()));
        assertEquals(8, news.adapter.getItemCount());   // the withdrawn ninth item (enabledFlag n) is not asked for

        // Row 7 is the last loaded item; clicking it opens its page in WebViewActivity with the
        // item's title.
        TestSupport.measuredRow(news.rvList, 7).performClick();
        WebViewActivity page = TestSupport.startNext(WebViewActivity.class);
        assertEquals("春节期间停车场收费安排", page.getTitle().toString());
        // The page body is loaded as HTML data, not a URL, and starts with the title as a heading.
        String html = shadowOf(page.wbContent).getLastLoadData().data;
        assertTrue(html, html.startsWith("<h3>春节期间停车场收费安排</h3>"));
    }

    // ---- job 2: messages ----

    private static void appeal(String content) {
        AppealRequest request = new AppealRequest();
        request.setTitle("费用申诉");
        request.setMsgType("appeal");
        request.setContent(content);
        // Blocking, so every appeal is stored before the message screen asks for its first page.
        ApiClient.getInstance().submitAppeal(request).blockingFirst();
    }

    @Test
    public void messagesPageWithRefreshAndLoadMore() {
        // 11 appeals plus the welcome message make 12, so the first page of 10 leaves 2 for
        // load-more.
        for (int i = 1; i <= 11; i++) {
            appeal("申诉" + i);   // with the welcome message of the first sign-in: 12 messages
        }
        MessageActivity messages = TestSupport.start(MessageActivity.class);
        assertEquals("消息", messages.getTitle().toString());
        await(() -> messages.messageAdapter.getItemCount() == 10);
        // Newest first: the top row is the latest appeal's title and content.
        assertEquals(Arrays.asList("费用申诉", "申诉11"), TestSupport.texts(TestSupport.measuredRow(messages.rvList, 0)));
        String noMore = messages.getString(R.string.srl_footer_nothing);
        List<String> footer = TestSupport.texts(messages.viewRefresh.getRefreshFooter().getView());
        // While pages remain, the footer must not show the no-more text.
        assertFalse(footer.contains(noMore));

        // a load-more that fails (nothing listens there) leaves the page to be asked for again
        String address = ParkingPrefs.getIp();
        // Loopback port 1, where the next request is expected to fail; the saved address is put
        // back before the retry.
        ParkingPrefs.setIp("127.0.0.1:1");
        loadMore(messages.viewRefresh);
        await(() -> messages.viewRefresh.getState() == RefreshState.None);
        // The failed page adds nothing, and the retry below still receives the missing rows.
        assertEquals(10, messages.messageAdapter.getItemCount());
        ParkingPrefs.setIp(address);
        loadMore(messages.viewRefresh);
        await(() -> messages.messageAdapter.getItemCount() == 12);
        // The oldest entry, the welcome message, ends up last at position 11.
        assertEquals(Arrays.asList("欢迎使用", "您的账号已注册成功。"), TestSupport.texts(TestSupport.measuredRow(messages.rvList, 11)));
        await(() -> TestSupport.texts(messages.viewRefresh.getRefreshFooter().getView()).contains(noMore));

        // a refresh starts again from the newest message
        appeal("申诉12");
        await(() -> messages.viewRefresh.getState() == RefreshState.None);
        // A pull-down refresh drops the loaded pages and starts from page one again.
        assertTrue(messages.viewRefresh.autoRefresh());
        await(() -> messages.messageAdapter.getItemCount() == 10
                && TestSupport.texts(TestSupport.measuredRow(messages.rvList, 0)).contains("申诉12"));
        // After the refresh the footer stops showing no-more, since more pages exist again.
        await(() -> !TestSupport.texts(messages.viewRefresh.getRefreshFooter().getView()).contains(noMore));
    }

    // ---- job 3: traffic violations ----

    private void pickCarType(IllegalQueryActivity query, int position) {
        // The car-type row's selector opens a popup listing types; a tapped row fills the row and
        // closes the popup.
        query.carNo4.findViewById(R.id.select_car_type).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        TestSupport.measuredRow(list, position).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void violationsByPlateAndCarTypeListRecordsWithDetails() {
        IllegalQueryActivity query = TestSupport.start(IllegalQueryActivity.class);
        assertEquals("违章查询", query.getTitle().toString());
        // The checks run in a fixed order: plate, frame number, engine number, car type; each
        // missing field gives its own toast.
        TestSupport.tap(query.sure);
        assertEquals("请输入车牌号", TestSupport.toast());

        query.inputView.getChildAt(0).performClick();
        KeyboardView keyboard = query.plateKeyboard.getKeyboardView();
        // Seven keys complete the plate; the keyboard then hides itself and the screen stores the
        // plate text.
        TestSupport.type(keyboard, "粤", "B", "1", "2", "3", "4", "5");
        assertFalse(keyboard.isShown());
        assertEquals("粤B12345", query.plateNumber);
        TestSupport.tap(query.sure);
        assertEquals("请输入车架号", TestSupport.toast());
        ((EditText) query.carNo3.findViewById(R.id.input_data)).setText("LSVAB1234");
        TestSupport.tap(query.sure);
        assertEquals("请输入发动机号", TestSupport.toast());
        ((EditText) query.carNo5.findViewById(R.id.input_data)).setText(" E5678 ");
        TestSupport.tap(query.sure);
        assertEquals("请选择车辆类型", TestSupport.toast());

        // a big car under this plate has no records
        pickCarType(query, 1);
        assertEquals("大型汽车", ((TextView) query.carNo4.findViewById(R.id.car_type)).getText().toString());
        TestSupport.tap(query.sure);
        // The result screen is started after the server answers, so the test waits for the intent.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        IllegalQueryResultActivity none = TestSupport.startNext(IllegalQueryResultActivity.class);
        assertEquals("0", none.illegalNum.getText().toString());
        assertEquals(0, none.recyclerView.getAdapter().getItemCount());

        pickCarType(query, 0);
        TestSupport.tap(query.sure);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        IllegalQueryResultActivity result = TestSupport.startNext(IllegalQueryResultActivity.class);
        assertEquals("车牌号：粤B12345", result.plateNum.getText().toString());
        assertEquals("2", result.illegalNum.getText().toString());
        // Only unpaid fines are summed: 200 owed, though two records are listed.
        assertEquals("200", result.illegalMoney.getText().toString());   // the paid one is not owed
        assertEquals("6", result.illegalFraction.getText().toString());
        assertEquals(Arrays.asList("违章时间：2024-03-02 08:15:00", "违章地址：福田区深南大道与益田路交叉口"),
                TestSupport.texts(TestSupport.measuredRow(result.recyclerView, 0)));

        // Row 0 is the unpaid record and row 1 the paid one; each opens IllegalDetailsActivity
        // with its own fields.
        TestSupport.measuredRow(result.recyclerView, 0).performClick();
        IllegalDetailsActivity open = TestSupport.startNext(IllegalDetailsActivity.class);
        assertEquals("违章时间：2024-03-02 08:15:00", label(open.illegalTime));
        assertEquals("机动车不按交通信号灯规定通行", explain(open.illegalBehavior));
        assertEquals("罚款200元", label(open.illegalMoney));
        assertEquals("扣6分", label(open.illegalFraction));
        assertEquals("状态：未处理，未缴款", label(open.illegalState));
        TestSupport.measuredRow(result.recyclerView, 1).performClick();
        IllegalDetailsActivity paid = TestSupport.startNext(IllegalDetailsActivity.class);
        assertEquals("福田区福中三路市民中心段", explain(paid.illegalLocation));
        assertEquals("状态：已处理，已缴款", label(paid.illegalState));
    }

    // ---- job 4: driving restrictions ----

    /** Opens the date row's picker and taps a day of the month `months` after this one. */
    private TextView pickDate(LimitRowQueryActivity limit, int months, int day) {
        // The date row reuses the select_car_type selector; here it opens a popup holding a date
        // picker.
        limit.carNo3.findViewById(R.id.select_car_type).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        View picker = popup.getContentView().findViewById(R.id.datePicker);
        for (int i = 0; i < Math.abs(months); i++) {
            // The arrow buttons move one month each; a negative count goes back, a positive one
            // forward.
            TestSupport.viewWithText(picker, months < 0 ? "‹" : "›").performClick();
        }
        // Taps the first view whose text is the day number in the month now shown.
        TestSupport.viewWithText(picker, String.valueOf(day)).performClick();
        return (TextView) limit.carNo3.findViewById(R.id.car_type);
    }

    private LimitRowQueryResultActivity query(LimitRowQueryActivity limit) {
        TestSupport.tap(limit.sure1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return TestSupport.startNext(LimitRowQueryResultActivity.class);
    }

    @Test
    public void drivingRestrictionsForAPickedCityAndDate() {
        LimitRowQueryActivity limit = TestSupport.start(LimitRowQueryActivity.class);
        // The city list is loaded from the server before the popup can show its 5 entries.
        await(() -> limit.cities.size() == 5);
        TestSupport.tap(limit.sure1);
        assertEquals("请选择查询城市", TestSupport.toast());

        limit.carNo2.findViewById(R.id.select_car_type).performClick();
        PopupWindow cities = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = cities.getContentView().findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("北京", TestSupport.texts(TestSupport.measuredRow(list, 0)).get(0));
        TestSupport.measuredRow(list, 0).performClick();
        assertEquals("北京", ((TextView) limit.carNo2.findViewById(R.id.car_type)).getText().toString());
        TestSupport.tap(limit.sure1);
        assertEquals("请选择查询时间", TestSupport.toast());

        // a past day is refused and the picker stays open
        TextView date = pickDate(limit, -1, 1);
        assertEquals("不能选择过去时间，请重新选择", TestSupport.toast());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertEquals("", date.getText().toString());

        // the first Wednesday and the first Saturday of next month
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        // Starts from day 1 of next month and steps forward; e.g. if that month begins on a
        // Friday, the loop stops on the 6th.
        day.set(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        int wednesday = day.get(Calendar.DAY_OF_MONTH);
        // The date row shows year-month-day without zero padding; the result screen shows it
        // padded, as iso below.
        String shown = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + wednesday;
        assertEquals(shown, pickDate(limit, 1, wednesday).getText().toString());
        LimitRowQueryResultActivity result = query(limit);
        assertEquals("城市：北京", label(result.limitRowCityName));
        String iso = String.format("%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, wednesday);
        assertEquals("查询时间：" + iso + " 星期三", label(result.limitRowQueryTime));
        assertEquals("07:00-20:00", explain(result.limitRowTime));
        assertEquals("五环路以内道路(不含五环路)", explain(result.limitRowLocation));
        String tail = label(result.limitRowNo);
        // Accepts any of the five tail pairs, since which pair applies depends on the picked date.
        assertTrue(tail, Arrays.asList("1和6", "2和7", "3和8", "4和9", "5和0").contains(tail.substring("限行尾号：".length())));
        assertEquals("按车牌尾号限行，字母按0处理", explain(result.limitRowRule));

        // weekends are free
        int saturday = wednesday + 3;
        pickDate(limit, 1, saturday);
        LimitRowQueryResultActivity weekend = query(limit);
        assertEquals("限行尾号：不限行", label(weekend.limitRowNo));
        assertEquals("不限行", explain(weekend.limitRowTime));
    }

    // ---- job 5: licence points ----

    @Test
    public void licencePointsByLicenceAndArchiveNumber() {
        DeductionQueryActivity query = TestSupport.start(DeductionQueryActivity.class);
        EditText licence = query.carNo1.findViewById(R.id.input_data);
        EditText archive = query.carNo2.findViewById(R.id.input_data);
        TestSupport.tap(query.sure);
        assertEquals("请输入驾驶证号", TestSupport.toast());
        licence.setText("440301199001011234");
        // Whitespace only counts as missing, and no result screen is started.
        archive.setText("   ");
        TestSupport.tap(query.sure);
        assertEquals("请输入档案编号", TestSupport.toast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        // An archive number that does not match this licence makes the server report nothing
        // found.
        archive.setText("440300654321");   // another driver's archive number
        TestSupport.tap(query.sure);
        await(() -> "未查询到该驾驶证信息".equals(TestSupport.toast()));
        assertNull(shadowOf(app).peekNextStartedActivity());

        // The surrounding spaces are trimmed before the query, so this matches.
        archive.setText(" 440300123456 ");
        TestSupport.tap(query.sure);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        DeductionQueryResultActivity result = TestSupport.startNext(DeductionQueryResultActivity.class);
        // The eight result rows, compared in one list so a failure shows every label at once.
        assertEquals(Arrays.asList("驾驶证号：440301199001011234", "档案编号：440300123456", "累计扣分：9", "姓名：张*",
                "准驾车型：C1", "有效期始：2016-05-12", "有效期止：2026-05-12", "证件状态：正常"),
                Arrays.asList(label(result.deductionNum), label(result.deductionNum1), label(result.deductionNum2),
                        label(result.deductionName), label(result.deductionCarType), label(result.credentialsStartTime),
                        label(result.credentialsEndTime), label(result.credentialsState)));
    }

    // ---- job 6: nearby gas stations, car washes, 4S shops ----

    private GasStationActivity nearby(int title) {
        // as the home screen opens it: the shortcut's label is the bundle string
        Intent intent = new Intent(app, GasStationActivity.class).putExtra("bundle_view", app.getString(title));
        return TestSupport.start(GasStationActivity.class, intent);
    }

    private static List<String> names(GasStationActivity screen) {
        // Each row's first text is the place name.
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < screen.recyclerView.getAdapter().getItemCount(); i++) {
            names.add(TestSupport.texts(TestSupport.measuredRow(screen.recyclerView, i)).get(0));
        }
        return names;
    }

    @Test
    public void nearbyPlacesWithin5kmLoadMoreAndNavigate() {
        // nothing located yet: the screen says so, and its own first fix stores the location
        nearby(R.string.gas_station);
        assertEquals("定位失败，请检查定位权限", TestSupport.toast());
        await(() -> LocationStore.loadLocation(app) != null);

        GasStationActivity gas = nearby(R.string.gas_station);
        assertEquals("加油站", gas.getTitle().toString());
        await(() -> gas.recyclerView.getAdapter().getItemCount() == 10);
        List<String> first10 = names(gas);
        assertEquals("中国石化益田加油站", first10.get(0));   // nearest first
        List<String> row0 = TestSupport.texts(TestSupport.measuredRow(gas.recyclerView, 0));
        assertEquals("益田路3013号", row0.get(1));
        // Distance is shown in metres; the pattern allows 1000 to 1999.
        assertTrue(row0.get(2), row0.get(2).matches("1[0-9]{3}米"));
        loadMore(gas.viewRefresh);
        await(() -> gas.recyclerView.getAdapter().getItemCount() == 12);
        List<String> all = names(gas);
        // Load-more appends: the first ten rows keep their order.
        assertEquals(first10, all.subList(0, 10));
        assertTrue(all.contains("中国石油红岭加油站"));
        // Places beyond 5 km, such as this one at 6.9 km, are never listed.
        assertFalse(all.contains("中国石化华侨城加油站"));   // 6.9 km away
        for (String name : all) {
            assertTrue(name, name.endsWith("加油站"));
        }
        // nothing further
        loadMore(gas.viewRefresh);
        // A pull with nothing further returns to RefreshState.None without adding rows.
        await(() -> gas.viewRefresh.getState() == RefreshState.None);
        assertEquals(12, gas.recyclerView.getAdapter().getItemCount());

        TestSupport.measuredRow(gas.recyclerView, 0).performClick();
        AmapNaviParams trip = AmapNaviPage.getInstance().getLastParams();
        assertEquals("深圳市民中心", trip.getStart().getName());
        // The trip starts at the stored location, with its name and latitude, and ends at the
        // tapped station.
        assertEquals(22.543099, trip.getStart().getCoordinate().latitude, 1e-6);
        assertEquals("中国石化益田加油站", trip.getEnd().getName());
        assertEquals(22.5328, trip.getEnd().getCoordinate().latitude, 1e-6);
        assertEquals(114.0599, trip.getEnd().getCoordinate().longitude, 1e-6);

        GasStationActivity wash = nearby(R.string.car_wash_shop);
        await(() -> wash.recyclerView.getAdapter().getItemCount() > 0);
        // Each shortcut label gives its own list; car washes and 4S shops are fewer than a page.
        assertEquals(Arrays.asList("快洁汽车美容洗车中心", "车靓洗车(景田店)", "车之美洗车(梅林店)", "洁车屋洗车场(车公庙店)"), names(wash));
        GasStationActivity shops = nearby(R.string.s_shop);
        await(() -> shops.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("福田广汽本田4S店", "深业丰田4S店"), names(shops));
    }
}
