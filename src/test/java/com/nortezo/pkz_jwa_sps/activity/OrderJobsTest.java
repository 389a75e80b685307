/*
 * Exercises the order screens against the test server, signed in as MOBILE, with PLATE added
 * before each test. Helpers create orders through the server's own API calls, move its clock or
 * its cars, and then query orders by status. The screens under test are opened with an order
 * passed as the bundle_view extra, the same way the list hands an order to its detail screen. The
 * tests cover the two-tab order list with paging, the running-order detail with its timer, fee and
 * lock, paying from the balance, appeals, and the finished-order detail.
 */
package com.nortezo.pkz_jwa_sps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.MessageRes;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.network.ParkingApi;
import com.nortezo.pkz_jwa_sps.requestBean.BookingOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.PayMonthCardRequest;
import com.nortezo.pkz_jwa_sps.requestBean.PaymentRequest;
import com.nortezo.pkz_jwa_sps.requestBean.RechargeRequest;
import com.nortezo.pkz_jwa_sps.requestBean.RoadOrderRequest;
import com.nortezo.pkz_jwa_sps.requestBean.SpaceNumRequest;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.view.dialog.PaymentDialog;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My orders: the two lists, a running order (timer, fee, lock), paying from the balance, an appeal, a finished order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends TestSupport.ServerTest {

    private static final String MOBILE = "13800000010";
    private static final String PLATE = "粤B12345";

    /**
     * The app's API client; the tests call it directly to set up the data the screens then read.
     */
    private ParkingApi api;

    public OrderJobsTest() {
        // Hands the base class the number to sign in with.
        super(MOBILE);
    }

    @Before
    public void setUp() {
        api = ApiClient.getInstance();
        // Every order below is placed for this plate, so it must exist before any helper runs.
        api.addPlate(TestSupport.parts("carNo", PLATE, "type", "02", "enginNo", "E12345")).blockingFirst();
    }

    // ---- orders made through the server's own flows ----

    /** A roadside order on a berth of 福中路 (parking 8), as RoadParking places it. */
    private void roadOrder(String spaceId) {
        // Space ids are the server's record ids, not berth numbers: id 46 is the berth shown as
        // 100102.
        RoadOrderRequest request = new RoadOrderRequest();
        request.setParkingId("8");
        request.setSpaceId(spaceId);
        request.setPlaId(PLATE);
        request.setUserId(user.getId());
        // Each order helper asserts status 200, so a failed setup stops the test at its cause.
        assertEquals(200, api.placeRoadOrder(request).blockingFirst().getStatus());
    }

    /** A roadside stay of 150 minutes on berth 100102 that has ended and waits for payment: rule 4 gives 8 + 2 x 8 = 24. */
    private OrderDetail unpaidRoadOrder() {
        roadOrder("46");
        // The server's clock moves, not the device's, so the stay grows while the test runs in
        // real time.
        server.passMinutes(150);
        // Once the car leaves, the order awaits payment but is still listed under running.
        server.carLeaves("100102");
        return orders("running").get(0);
    }

    /** A VIP user's booked space SMB105 (parking 1, rule 1), the car on it for 150 minutes: 10 + 2 x 5 = 20 so far. */
    private OrderDetail runningVipOrder() {
        server.setBalance(MOBILE, 300);
        becomeVip();
        BookingOrderRequest booking = new BookingOrderRequest();
        booking.setParkingId("1");
        booking.setSpaceId("5");
        booking.setPlaId(PLATE);
        booking.setUserId(user.getId());
        assertEquals(200, api.createReservation(booking).blockingFirst().getStatus());
        assertEquals(200, api.placeVipReservation(booking).blockingFirst().getStatus());
        // The arrival must succeed for the order to start running; space id 5 is SMB105.
        assertNotNull(server.carArrives("SMB105"));
        server.passMinutes(150);
        return orders("running").get(0);
    }

    private List<OrderDetail> orders(String status) {
        // Asks for page 1 with 50 rows, more than any test creates, so one call returns all orders
        // of a status; the tests expect the newest first.
        return api.queryOrdersByStatus(1, 50, user.getId(), status).blockingFirst().getData().getRows();
    }

    private static Intent withOrder(Class<?> screen, OrderDetail order) {
        // Passes the order as a Serializable extra under bundle_view, the key the list uses when
        // it opens a detail.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle_view", order);
    }

    private static OrderFragment page(OrderActivity activity, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are told apart by their index argument: 1 is the incomplete tab, 2 the
            // completed one.
            if (f instanceof OrderFragment && f.getArguments().getInt("index") == index) {
                return (OrderFragment) f;
            }
        }
        // Null until the fragment exists; the test waits for the completed tab's page after
        // selecting that tab.
        return null;
    }

    // ---- job 1 ----

    @Test
    public void orderListShowsBothTabsPagesAndOpensTheRightDetail() {
        OrderDetail unpaid = unpaidRoadOrder();
        // Twenty-one paid orders make one full page of 20 and one more order on the next page, so
        // a single load-more reaches the end.
        for (int i = 0; i < 21; i++) {
            roadOrder("47");
            PaymentRequest pay = new PaymentRequest();
            pay.setOrderId(orders("running").get(0).getOrderId());
            // With the unpaid order also listed as running, get(0) relies on the newest order
            // coming first.
            assertEquals(200, api.payBalance(pay).blockingFirst().getStatus());
        }
        // A running order, so the incomplete tab holds two rows: this one and the unpaid one.
        roadOrder("49");

        OrderActivity activity = TestSupport.start(OrderActivity.class);
        assertEquals("未完成", activity.tabOrderStatus.getTabAt(0).getText().toString());
        assertEquals("已完成", activity.tabOrderStatus.getTabAt(1).getText().toString());
        OrderFragment incomplete = page(activity, 1);
        assertTrue(TestSupport.idleUntil(() -> incomplete.orderList.size() == 2, 5000));
        // The row's texts by position: 0 is the title, 1 the status, 3 the amount due.
        assertEquals("临停订单(福中路路边停车)", TestSupport.texts(TestSupport.measuredRow(incomplete.rvList, 0)).get(0));
        assertEquals("进行中", TestSupport.texts(TestSupport.measuredRow(incomplete.rvList, 0)).get(1));
        assertEquals("待支付", TestSupport.texts(TestSupport.measuredRow(incomplete.rvList, 1)).get(1));
        // 24.0 is the fee of the 150-minute stay made in unpaidRoadOrder.
        assertEquals("应付金额：24.0元", TestSupport.texts(TestSupport.measuredRow(incomplete.rvList, 1)).get(3));

        TestSupport.measuredRow(incomplete.rvList, 1).performClick();
        // The detail intent is read directly so the test can check the order it carries, not only
        // the screen it opens.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailByGoing.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid.getOrderNum(), ((OrderDetail) detail.getSerializableExtra("bundle_view")).getOrderNum());

        activity.tabOrderStatus.getTabAt(1).select();
        TestSupport.idleUntil(() -> page(activity, 2) != null, 2000);
        OrderFragment completed = page(activity, 2);
        assertTrue(TestSupport.idleUntil(() -> completed.orderList.size() == 20, 5000));
        String noMore = activity.getString(R.string.srl_footer_nothing);
        // After the first page of 20, the footer must not yet say there is nothing more.
        assertFalse(TestSupport.texts(completed.viewRefresh.getRefreshFooter().getView()).contains(noMore));
        // a load-more that fails (nothing listens there) leaves the page to be asked for again
        String address = ParkingPrefs.getIp();
        // Nothing listens on port 1 of the local host, so the next request fails; the change of
        // address takes effect on that request.
        ParkingPrefs.setIp("127.0.0.1:1");
        completed.viewRefresh.autoLoadMore();
        assertTrue(TestSupport.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // None means the load-more ended without data, and the list stays at 20.
            return completed.viewRefresh.getState() == RefreshState.None;
        }, 5000));
        ParkingPrefs.setIp(address);
        completed.viewRefresh.autoLoadMore();
        assertTrue(TestSupport.idleUntil(() -> completed.orderList.size() == 21, 5000));
        // The adapter shows the same 21 rows as the list it wraps.
        assertEquals(21, completed.adapter.getItemCount());
        // the last page: the footer tells there is no more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(TestSupport.texts(completed.viewRefresh.getRefreshFooter().getView()).contains(noMore));
        // a refresh starts again from the first page
        completed.viewRefresh.autoRefresh();
        assertTrue(TestSupport.idleUntil(() -> completed.orderList.size() == 20, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(TestSupport.texts(completed.viewRefresh.getRefreshFooter().getView()).contains(noMore));

        TestSupport.measuredRow(completed.rvList, 0).performClick();
        // A completed row opens the finished-order screen, not the running one.
        assertEquals(OrderDetailByOver.class.getName(), TestSupport.nextStarted());
    }

    // ---- job 2 ----

    private String lockOf(String spaceNum) {
        SpaceNumRequest request = new SpaceNumRequest();
        request.setSpaceNum(spaceNum);
        return api.getParkingSpace(request).blockingFirst().getData().getLockl();
    }

    @Test
    public void runningOrderCountsTimeShowsTheFeeAndTogglesTheLock() {
        // Real time taken before the order is made; it bounds how far the timer may have run past
        // the server's 150 minutes.
        long arrived = System.currentTimeMillis();
        OrderDetail order = runningVipOrder();
        OrderDetailByGoing detail = Robolectric.buildActivity(OrderDetailByGoing.class,
                withOrder(OrderDetailByGoing.class, order)).setup().get();
        assertEquals("市民中心地下停车场", detail.tvParkingName.getText().toString());
        assertEquals("SMB105", detail.tvSpaceNum.getText().toString());
        assertEquals("入场时间：" + order.getBeginDate(), detail.tvStartTime.getText().toString());
        assertEquals(View.VISIBLE, detail.llRunning.getVisibility());
        assertEquals(View.GONE, detail.btnPay.getVisibility());
        // The fee is fetched after the screen opens, so the test waits for it.
        assertTrue(TestSupport.idleUntil(() -> detail.tvMoney.getText().toString().equals("¥20.0"), 5000));
        // the car has stood there 150 minutes and the seconds since it arrived (in whole seconds)
        assertTrue(TestSupport.idleUntil(() -> TestSupport.seconds(detail.tvTime) >= 150 * 60, 3000));
        int stood = TestSupport.seconds(detail.tvTime);
        // Upper bound: 9000 seconds of server time, plus the real seconds since the car arrived,
        // plus 3 seconds of slack; for example 9000 + 2 + 3 = 9005.
        assertTrue(stood + "s", stood <= 150 * 60 + (System.currentTimeMillis() - arrived) / 1000 + 3);
        String shown = detail.tvTime.getText().toString();
        // A changed text shows that the timer is still ticking.
        assertTrue(TestSupport.idleUntil(() -> !detail.tvTime.getText().toString().equals(shown), 3000));

        // the car is on the space, its lock lowered ("n")
        assertEquals("n", lockOf("SMB105"));
        assertEquals("开锁", detail.tvLock.getText().toString());
        // The first tap asks the server to raise the lock.
        detail.tvLock.performClick();
        // a second tap right after it, within the second, is refused: the lock is raised once
        detail.tvLock.performClick();
        assertEquals("请勿频繁开关车位锁", TestSupport.toast());
        // The label flips to 关锁 once the server has raised the lock, which then reads y.
        assertTrue(TestSupport.idleUntil(() -> detail.tvLock.getText().toString().equals("关锁"), 5000));
        assertEquals("y", lockOf("SMB105"));
    }

    // ---- job 3 ----

    private OrderDetailByGoing payScreen(OrderDetail order, double balance) {
        server.setBalance(MOBILE, balance);
        // Signing in again loads the user with the new balance, the amount the screen checks
        // before it asks the server.
        TestSupport.signIn(server, MOBILE);
        return Robolectric.buildActivity(OrderDetailByGoing.class, withOrder(OrderDetailByGoing.class, order)).setup().get();
    }

    @Test
    public void payingFromTheBalanceClosesTheOrderOrOffersRecharge() {
        OrderDetail order = unpaidRoadOrder();
        OrderDetailByGoing low = payScreen(order, 10);
        assertEquals(View.VISIBLE, low.btnPay.getVisibility());
        // 150 minutes shows as 2 hours and 30 minutes.
        assertTrue(low.tvTime.getText().toString().startsWith("2小时3"));
        assertTrue(TestSupport.idleUntil(() -> low.tvMoney.getText().toString().equals("¥24.0"), 5000));
        low.btnPay.performClick();
        PaymentDialog dialog = (PaymentDialog) ShadowDialog.getLatestDialog();
        // 10 is less than the 24 due, so the screen offers a recharge instead of paying.
        assertEquals("余额不足，请充值", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(RechargeActivity.class.getName(), TestSupport.nextStarted());
        // Going to recharge leaves the order unpaid.
        assertEquals("unpay", orders("running").get(0).getOrderStatus());

        // the stored balance is out of date: the server refuses with its message
        OrderDetailByGoing stale = payScreen(order, 100);
        // The screen still holds 100, which covers the 24 due, so it sends the payment; the server
        // holds only 20 and refuses it.
        server.setBalance(MOBILE, 20);
        stale.btnPay.performClick();
        assertTrue(TestSupport.toastShows("余额不足，请先充值"));
        // A refused payment keeps the screen open.
        assertFalse(stale.isFinishing());

        OrderDetailByGoing enough = payScreen(order, 100);
        enough.btnPay.performClick();
        assertTrue(TestSupport.idleUntil(enough::isFinishing, 5000));
        assertEquals("支付成功", TestSupport.toast());
        // 100 - 24 = 76 left on the server.
        assertEquals(76.0, server.balance(MOBILE), 0.001);
        assertTrue(orders("running").isEmpty());
        // The paid order leaves running and heads the complete list.
        assertEquals(order.getOrderNum(), orders("complete").get(0).getOrderNum());
    }

    @Test
    public void anUnpaidRechargeOpensItsDetailThoughItHasNoCarPark() {
        // A recharge creates an unpaid order without parking data that appears under running.
        RechargeRequest recharge = new RechargeRequest();
        recharge.setUserId(user.getId());
        recharge.setOrderType("recharge");
        recharge.setPayType("alipay");
        recharge.setRealMoney(50);
        api.rechargeAccount(recharge).blockingFirst();
        OrderDetailByGoing detail = Robolectric.buildActivity(OrderDetailByGoing.class,
                withOrder(OrderDetailByGoing.class, orders("running").get(0))).setup().get();
        // The pay button is shown for it, as it is for the unpaid parking order.
        assertEquals(View.VISIBLE, detail.btnPay.getVisibility());
    }

    // ---- job 4 ----

    @Test
    public void appealNeedsATypeAndATextAndIsSent() {
        roadOrder("46");
        OrderDetail order = orders("running").get(0);
        OrderDetailByGoing detail = Robolectric.buildActivity(OrderDetailByGoing.class,
                withOrder(OrderDetailByGoing.class, order)).setup().get();
        // An appeal link is shown on a running roadside order.
        assertEquals(View.VISIBLE, detail.tvAppeal.getVisibility());
        detail.tvAppeal.performClick();
        AppealActivity appeal = TestSupport.startNext(AppealActivity.class);

        // no text: the button can't be pressed; blanks count as no text
        assertFalse(appeal.btnCommit.isEnabled());
        appeal.edtContent.setText("离场后仍在计费");
        assertTrue(appeal.btnCommit.isEnabled());
        appeal.edtContent.setText("   ");
        assertFalse(appeal.btnCommit.isEnabled());
        // no type
        appeal.edtContent.setText("离场后仍在计费");
        appeal.btnCommit.performClick();
        assertEquals("请选择申诉类型", TestSupport.toast());
        // one type at a time
        appeal.ckType1.performClick();
        appeal.ckType2.performClick();
        // Ticking the second type clears the first, so only one type is sent.
        assertFalse(appeal.ckType1.isChecked());

        appeal.btnCommit.performClick();
        assertTrue(TestSupport.idleUntil(appeal::isFinishing, 5000));
        assertEquals("申诉已提交", TestSupport.toast());
        // The appeal arrives as the user's newest message, carrying the title and type of the
        // ticked box and the order number.
        MessageRes sent = api.getUserMessagePage(1, 10, user.getId()).blockingFirst().getData().getRows().get(0);
        assertEquals("计费有误", sent.getTitle());
        assertEquals("cost_calculation_error", sent.getMsgType());
        assertEquals("离场后仍在计费", sent.getContent());
        assertEquals(order.getOrderNum(), sent.getOrderNum());
    }

    // ---- job 5 ----

    @Test
    public void finishedOrdersShowTheirData() {
        OrderDetail unpaid = unpaidRoadOrder();
        // 600 covers the 24 due, so the balance payment completes the order.
        server.setBalance(MOBILE, 600);
        PaymentRequest pay = new PaymentRequest();
        pay.setOrderId(unpaid.getOrderId());
        api.payBalance(pay).blockingFirst();
        OrderDetail done = orders("complete").get(0);
        OrderDetailByOver over = Robolectric.buildActivity(OrderDetailByOver.class,
                withOrder(OrderDetailByOver.class, done)).setup().get();
        assertEquals("福中路路边停车", over.tvParkingName.getText().toString());
        // The finished screen shows the berth number, not the space id 46 used to place the order.
        assertEquals("100102", over.tvSpaceNum.getText().toString());
        assertEquals("临停订单", over.tvOrderType.getText().toString());
        assertEquals(done.getOrderNum(), over.tvOrderNumber.getText().toString());
        assertEquals(done.getBeginDate(), over.tvEnterTime.getText().toString());
        assertEquals(done.getEndDate(), over.tvExitTime.getText().toString());
        assertTrue(over.tvParkingTime.getText().toString().startsWith("2小时3"));
        assertEquals("实付金额", over.tvPriceTxt.getText().toString());
        assertEquals("24.0元", over.tvPrice.getText().toString());
        // The reservation date and creation time rows stay hidden for a parking order.
        assertEquals(View.GONE, over.lyReservationDate.getVisibility());
        assertEquals(View.GONE, over.lyCreateTime.getVisibility());

        // a month card bought from the balance: only its creation time and price
        PayMonthCardRequest card = new PayMonthCardRequest();
        card.setParkingId("1");
        card.setPlaId(PLATE);
        card.setMonthCount(1);
        card.setUserId(user.getId());
        // Bought from what the balance holds after the parking fee: 600 - 24 = 576.
        assertEquals(200, api.buyMonthCard(card).blockingFirst().getStatus());
        // The card order is the newest, so it comes first in the complete list.
        OrderDetail bought = orders("complete").get(0);
        OrderDetailByOver monthCard = Robolectric.buildActivity(OrderDetailByOver.class,
                withOrder(OrderDetailByOver.class, bought)).setup().get();
        assertEquals("购买月卡订单", monthCard.tvOrderType.getText().toString());
        assertEquals(View.GONE, monthCard.lyNormalOrder.getVisibility());
        assertEquals(View.VISIBLE, monthCard.lyCreateTime.getVisibility());
        assertEquals(bought.getCrtTime(), monthCard.tvOrderOverCreateTime.getText().toString());
        // One month at parking 1 costs 500.0.
        assertEquals("500.0元", monthCard.tvPrice.getText().toString());
    }
}
