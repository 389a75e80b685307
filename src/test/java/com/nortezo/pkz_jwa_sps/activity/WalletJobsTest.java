/*
 * Tests the wallet screens for one account against the server that ServerTest runs. Activities are
 * built with Robolectric, and the Alipay and WeChat outcomes are set through test hooks on PayTask
 * and WXApiImplV10. Payments are confirmed on the server side with confirmRecharge. Balances are
 * checked both on the server and in UserStore, because money moves only after the server confirms
 * a payment and the app reloads the user. tearDown resets both payment hooks, so a result queued
 * in one test never reaches the next.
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
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.alipay.sdk.app.PayTask;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXApiImplV10;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Wallet, recharge and its records, VIP deposit and its refund, month cards. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends TestSupport.ServerTest {

    /**
     * One account is shared by the base class and the server lookups for balance and recharge
     * orders.
     */
    private static final String MOBILE = "13800000011";

    public WalletJobsTest() {
        super(MOBILE);
    }

    @After
    public void tearDown() {
        PayTask.setNextResultForTest(null);
        WXApiImplV10.setNextPayResultForTest(null);
    }

    /**
     * Idles the main looper until the condition holds, and fails the test after 5000 ms.
     */
    private static void await(BooleanSupplier condition) {
        assertTrue(TestSupport.idleUntil(condition, 5000));
    }

    /** Waits for the server without running the main looper, so the app has not seen the reply yet. */
    private static void awaitServer(BooleanSupplier condition) throws InterruptedException {
        // Sleeps in 10 ms steps and fails after 5 s; since the looper never runs, callbacks posted
        // to the main thread stay queued.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private void addPlate(String carNo) {
        // Adds the plate as multipart parts through the API and requires status 200, so later
        // screens find a plate for the user.
        assertEquals(200, ApiClient.getInstance().addPlate(TestSupport.parts("carNo", carNo, "type", "02", "enginNo", "E123456"))
                .blockingFirst().getStatus());
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView has no view holders until it is laid out, so it gets a 1000 by 2000 box
        // first; otherwise findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void walletShowsBalanceDepositAndRowsThatOpenTheirScreens() {
        server.setBalance(MOBILE, 88);
        WalletActivity common = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // A balance of 88 is shown with two decimals, as ¥88.00.
        await(() -> common.tvBalance.getText().toString().equals("¥88.00"));
        // a common user has no deposit and no VIP rows
        assertEquals(View.GONE, common.tvBack.getVisibility());
        assertEquals(View.GONE, common.rlMonthCard.getVisibility());

        // A new wallet screen is built after becoming VIP, because the first one loaded the user
        // as common.
        becomeVip();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        await(() -> TestSupport.texts(wallet).containsAll(Arrays.asList("¥88.00", "押金：200.0元", "退押金", "我的月卡", "充值记录")));

        // Each row is tapped in turn, and nextStarted names the screen it launched.
        wallet.btnRecharge.performClick();
        assertEquals(RechargeActivity.class.getName(), TestSupport.nextStarted());
        wallet.findViewById(R.id.toolbar_right).performClick();
        assertEquals(RechargeRecordActivity.class.getName(), TestSupport.nextStarted());
        wallet.rlMonthCard.performClick();
        assertEquals(MonthCardActivity.class.getName(), TestSupport.nextStarted());
        wallet.tvBack.performClick();
        assertEquals(BackDepositActivity.class.getName(), TestSupport.nextStarted());
        wallet.rlInteger.performClick();
        // The points row has no screen yet and only shows a toast.
        assertEquals("暂未开放", TestSupport.toast());
    }

    @Test
    public void rechargeStaysUnpaidUntilThePaymentIsConfirmedThenShowsInRecords() throws Exception {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // A new account's balance of 0 shows as 0.0元.
        assertEquals("0.0元", recharge.tvBalance.getText().toString());
        recharge.btnConfirm.performClick();
        assertEquals("请输入充值金额", TestSupport.toast());
        // A preset button fills the amount field; the button's label is that amount followed by 元.
        recharge.rbGold2.performClick();
        assertEquals(recharge.rbGold2.getText().toString(), recharge.edtMoney.getText() + "元");
        recharge.btnConfirm.performClick();
        // An amount alone is not enough; a pay type must be ticked too.
        assertEquals("请选择支付方式", TestSupport.toast());
        // an amount that is no number asks for the amount; unticking the pay box leaves no pay type
        String amount = recharge.edtMoney.getText().toString();
        recharge.edtMoney.setText(".");
        recharge.ckAlipay.performClick();
        recharge.btnConfirm.performClick();
        assertEquals("请输入充值金额", TestSupport.toast());
        // The second click unticks Alipay, so once the valid amount is back the pay-type tip
        // returns.
        recharge.ckAlipay.performClick();
        recharge.edtMoney.setText(amount);
        recharge.btnConfirm.performClick();
        assertEquals("请选择支付方式", TestSupport.toast());

        // Alipay answers unpaid: the order stays open and the balance stays
        recharge.ckAlipay.performClick();
        recharge.btnConfirm.performClick();
        assertTrue(TestSupport.toastShows("支付失败"));
        // A recharge order now exists on the server, yet the balance stays 0 because nothing
        // confirmed it.
        String unpaid = server.lastRechargeOrder(MOBILE);
        assertNotNull(unpaid);
        assertEquals(0, server.balance(MOBILE), 0.001);
        assertFalse(recharge.isFinishing());

        // WeChat answers unpaid through the app's entry screen: the failure shows, balance and user type stay
        recharge.ckWeixinPay.performClick();
        // Ticking WeChat unticks Alipay, so only one pay type is chosen at a time.
        assertFalse(recharge.ckAlipay.isChecked());
        recharge.rbGold4.performClick();
        recharge.btnConfirm.performClick();
        // started picks up the WXPayEntryActivity intent launched after the WeChat request;
        // starting that screen delivers the result, and it finishes at once.
        Intent cancelled = TestSupport.started(WXPayEntryActivity.class);
        assertEquals("获取订单中...", TestSupport.toast());
        assertTrue(TestSupport.start(WXPayEntryActivity.class, cancelled).isFinishing());
        assertTrue(TestSupport.toastShows("支付失败"));
        assertEquals(0, server.balance(MOBILE), 0.001);
        assertEquals("common", UserStore.loadUser(app).getUserType());
        assertFalse(recharge.isFinishing());

        // paid: the provider confirms and WeChat tells the app, which reloads the user and closes
        WXApiImplV10.setNextPayResultForTest(BaseResp.ErrCode.ERR_OK);
        recharge.btnConfirm.performClick();
        Intent paid = TestSupport.started(WXPayEntryActivity.class);
        // The server confirms before the entry screen runs, so the user reload after success
        // already sees the new balance.
        assertTrue(server.confirmRecharge(server.lastRechargeOrder(MOBILE)));
        TestSupport.start(WXPayEntryActivity.class, paid);
        await(recharge::isFinishing);
        // 500 is the rbGold4 amount chosen before the WeChat attempts; only the confirmed order
        // added to the balance.
        assertEquals(500, server.balance(MOBILE), 0.001);
        assertEquals(500, UserStore.loadUser(app).getMoney(), 0.001);

        RechargeRecordActivity records = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pull-down animation of autoRefresh
        await(() -> records.adapter.getItemCount() == 1);
        // The list is laid out so that its rows exist before their texts are read.
        records.rvList.measure(0, 0);
        records.rvList.layout(0, 0, 1000, 2000);
        assertTrue(TestSupport.texts(records.rvList).contains("充值500.0元"));
    }

    @Test
    public void vipDepositFromConfigPaidMakesTheUserVip() throws Exception {
        ApplyVipActivity apply = Robolectric.buildActivity(ApplyVipActivity.class).setup().get();
        // The deposit amount loads from config; ¥200.00 showing means it arrived.
        await(() -> "¥200.00".equals(apply.tvMoney.getText().toString()));
        apply.btnVipPay.performClick();
        assertEquals("请选择支付方式", TestSupport.toast());

        // Queues resultStatus 9000 for the next PayTask call; the rest of the test expects a paid
        // outcome.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        apply.ckVipAlipay.performClick();
        apply.btnVipPay.performClick();
        // the provider confirms as soon as it takes the payment, before the app hears "paid"
        awaitServer(() -> server.lastRechargeOrder(MOBILE) != null);
        assertTrue(server.confirmRecharge(server.lastRechargeOrder(MOBILE)));
        await(apply::isFinishing);
        assertEquals("支付成功", TestSupport.toast());
        assertEquals("vip", UserStore.loadUser(app).getUserType());
        // The deposit makes the user VIP without adding to the balance, which stays 0.
        assertEquals(0, server.balance(MOBILE), 0.001);

        // a second deposit is refused with the server's message
        ApplyVipActivity again = Robolectric.buildActivity(ApplyVipActivity.class).setup().get();
        await(() -> "¥200.00".equals(again.tvMoney.getText().toString()));
        again.ckVipWeixin.performClick();
        again.btnVipPay.performClick();
        // A second deposit is refused with the server's message, even though WeChat is chosen this
        // time.
        assertTrue(TestSupport.toastShows("您已是VIP会员"));
    }

    @Test
    public void depositRefundShowsTheAmountAndMakesTheUserCommonAgain() {
        // nothing to refund for a common user
        BackDepositActivity refused = Robolectric.buildActivity(BackDepositActivity.class).setup().get();
        refused.btnBackDeposit.performClick();
        assertTrue(TestSupport.toastShows("您没有可退还的押金"));
        // A common user has no deposit to refund, so the screen stays open.
        assertFalse(refused.isFinishing());

        becomeVip();
        // becomeVip changes only the server, so the local user is overwritten with the server's
        // copy before the refund screen opens.
        UserStore.saveUser(app, serverUser());
        BackDepositActivity back = Robolectric.buildActivity(BackDepositActivity.class).setup().get();
        await(() -> "¥200.00".equals(back.tvBackMoney.getText().toString()));
        back.btnBackDeposit.performClick();
        await(back::isFinishing);
        assertEquals("押金退还申请已提交", TestSupport.toast());
        assertEquals("common", UserStore.loadUser(app).getUserType());
        // The 200 deposit goes into the balance, and both the local and server user are common
        // again.
        assertEquals(200, server.balance(MOBILE), 0.001);
        assertEquals("common", serverUser().getUserType());
    }

    @Test
    public void monthCardOpenedThroughIndoorSearchThenListedAndRenewed() {
        addPlate("粤B12345");
        server.setBalance(MOBILE, 800);
        // Needs a plate, a balance of 800 and an empty search record before the flow starts.
        ParkingPrefs.setRecord("");

        MonthCardActivity cards = Robolectric.buildActivity(MonthCardActivity.class).setup().get();
        assertTrue(TestSupport.texts(cards).contains("暂无月卡，快去办理吧"));
        cards.btnAdd.performClick();
        assertEquals(SearchIndoorParkingActivity.class.getName(), TestSupport.nextStarted());

        SearchIndoorParkingActivity search = Robolectric.buildActivity(SearchIndoorParkingActivity.class).setup().get();
        search.edtSearchParking.setText("市民中心");
        // Typing starts the search, which is awaited until exactly one car park matches.
        await(() -> search.parkingAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
        search.recyclerView.measure(0, 0);
        search.recyclerView.layout(0, 0, 1000, 2000);
        assertTrue(TestSupport.texts(search.recyclerView).contains("总车位12个，月卡500.0元"));
        clickRow(search.recyclerView, 0);
        // Picking a result stores its name as the search record that the history later shows.
        assertEquals("市民中心地下停车场", ParkingPrefs.getRecord());
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ParkingDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        ParkingDetailActivity detail = Robolectric.buildActivity(ParkingDetailActivity.class, detailIntent).setup().get();
        assertEquals("开通月卡", detail.btnNavi.getText().toString());
        detail.btnNavi.performClick();
        Intent addIntent = shadowOf(app).getNextStartedActivity();
        AddMonthCardActivity add = Robolectric.buildActivity(AddMonthCardActivity.class, addIntent).setup().get();
        assertEquals("市民中心地下停车场", add.tvParkingName.getText().toString());
        // plateId and the monthly price of 500 load asynchronously and are awaited before
        // committing.
        await(() -> add.plateId != null && add.monthPrice == 500);
        add.btnCommit.performClick();
        assertEquals("请选择月数", TestSupport.toast());
        add.rlCount.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Confirming the popup without moving it picks one month, priced at ¥500.00.
        popup.getContentView().findViewById(R.id.img_confirm).performClick();
        assertEquals("1个月", add.tvCount.getText().toString());
        assertEquals("¥500.00", add.tvPrice.getText().toString());
        add.btnCommit.performClick();
        await(add::isFinishing);
        assertEquals("月卡购买成功", TestSupport.toast());
        assertTrue(detail.isFinishing());
        // A successful purchase also finishes the detail and search screens that led here.
        assertTrue(search.isFinishing());
        // 800 minus the 500 card leaves 300.
        assertEquals(300, server.balance(MOBILE), 0.001);

        // my cards list it; renewing with too little money is refused, then goes through
        MonthCardActivity mine = Robolectric.buildActivity(MonthCardActivity.class).setup().get();
        await(() -> mine.monthCardAdapter.getItemCount() == 1);
        mine.rvList.measure(0, 0);
        mine.rvList.layout(0, 0, 1000, 2000);
        assertTrue(TestSupport.texts(mine.rvList).contains("市民中心地下停车场"));
        // The current expiry line is kept to compare after renewal.
        String validTo = TestSupport.texts(mine.rvList).stream().filter(t -> t.startsWith("有效期至：")).findFirst().get();
        mine.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_month_card_renew_card).performClick();
        AddMonthCardActivity renew = Robolectric.buildActivity(AddMonthCardActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("续费月卡", renew.getTitle().toString());
        await(() -> renew.monthPrice == 500);
        renew.rlCount.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.img_confirm).performClick();
        renew.btnCommit.performClick();
        // One month costs 500 but the balance is 300, so the renewal is refused.
        assertTrue(TestSupport.toastShows("余额不足，请先充值"));
        server.setBalance(MOBILE, 500);
        renew.btnCommit.performClick();
        await(renew::isFinishing);
        // With 500 in the balance, the renewal goes through and leaves 0.
        assertEquals(0, server.balance(MOBILE), 0.001);
        MonthCardActivity renewed = Robolectric.buildActivity(MonthCardActivity.class).setup().get();
        await(() -> renewed.monthCardAdapter.getItemCount() == 1);
        renewed.rvList.measure(0, 0);
        renewed.rvList.layout(0, 0, 1000, 2000);
        // The old expiry line is gone, so the renewal moved the card's end date.
        assertFalse(TestSupport.texts(renewed.rvList).contains(validTo));

        // the indoor search remembers the pick; a history row searches it again
        SearchIndoorParkingActivity again = Robolectric.buildActivity(SearchIndoorParkingActivity.class).setup().get();
        // The history list is laid out so its rows can be read and clicked.
        again.searchHistory.measure(0, 0);
        again.searchHistory.layout(0, 0, 1000, 2000);
        assertTrue(TestSupport.texts(again.searchHistory).contains("市民中心地下停车场"));
        clickRow(again.searchHistory, 0);
        assertEquals("市民中心地下停车场", again.edtSearchParking.getText().toString());
        // Clicking the history row fills the search field with it and runs the search again,
        // finding the one car park.
        await(() -> again.parkingAdapter.getItemCount() == 1);
    }
}
