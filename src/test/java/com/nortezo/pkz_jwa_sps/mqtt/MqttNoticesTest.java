/*
 * Runs the signed-in app end to end against a local parking server and an MQTT broker started
 * in-process. Setup starts both, signs a user in, builds the home screen and the MQTT service,
 * then waits until the broker's intercept handler records the service's subscription. A second
 * Paho client publishes JSON notices to the user's topic. The tests check each notice as a
 * broadcast, a dialog over the home screen, an EventBus post captured by onEvent, or a started
 * activity. notice() spaces publishes more than a second apart through lastNotice, which carries
 * across the notices of one test. The last test stops the broker and steps the main looper's clock
 * to count the service's reconnect attempts.
 */
package com.nortezo.pkz_jwa_sps.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.fastjson.JSON;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.nortezo.pkz_jwa_sps.AppStart;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.TestSupport;
import com.nortezo.pkz_jwa_sps.activity.FloorMapWebActivity;
import com.nortezo.pkz_jwa_sps.activity.HomeActivity;
import com.nortezo.pkz_jwa_sps.activity.RechargeActivity;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;
import io.moquette.broker.Server;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.ParkingServer;

/** Parking notices the server pushes over MQTT to iot-topic/app/<user id>, received by the signed-in app. */
@RunWith(RobolectricTestRunner.class)
public class MqttNoticesTest {
    /**
     * Parking objects placed raw into the content of notices; the tests check only the name of
     * each and the latitude of the second, through the navigation route.
     */
    private static final String CIVIC = "{\"parkingName\":\"市民中心地下停车场\",\"pointLat\":\"22.5437\",\"pointLng\":\"114.0594\"}";
    private static final String EXPO = "{\"parkingName\":\"深圳会展中心停车场\",\"pointLat\":\"22.5362\",\"pointLng\":\"114.059\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written from the broker's threads by the intercept handler as "clientId topicFilter" while
     * the test thread polls it, hence a copy-on-write list; cleared before a reconnect so that the
     * new subscription can be seen.
     */
    private final List<String> subscribed = new CopyOnWriteArrayList<>();
    /**
     * EventBus posts received while registered, in order; tests read entries by position, so every
     * post since setup counts toward the indices.
     */
    private final List<EventMessage> posted = new CopyOnWriteArrayList<>();
    private ParkingServer server;
    private Server broker;
    private UserInfo user;
    private ActivityController<HomeActivity> home;
    private ServiceController<MQTTService> mqtt;
    private MqttClient publisher;
    /**
     * Wall-clock time at which the last notice dialog appeared; notice() waits until 1100 ms after
     * it before publishing again.
     */
    private long lastNotice;
    /**
     * Exact JSON of the latest notice() publish, compared with the extra of the EventBus post it
     * causes.
     */
    private String lastPayload;

    @Before
    public void signedInAppConnects() throws Exception {
        // the home screen reloads the running order 3 s after any other event (Observable.timer): a
        // clock of the test's own holds those timers, so none outlives the screen
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        lastNotice = System.currentTimeMillis(); // a click of an earlier test may have used ClickGuard
        server = TestSupport.startServer();
        startBroker();
        user = TestSupport.signIn(server, "13800138016");
        // setup() runs create, start and resume, so the home activity is the top screen the
        // dialogs must attach to.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup();
        // Registered only after the screen is up, so posts made while the screen is being created
        // are not captured.
        EventBus.getDefault().register(this);
        // SLParkingApplication started MQTTService when the app started; the host creates it
        assertEquals(MQTTService.class.getName(), shadowOf(app).peekNextStartedService().getComponent().getClassName());
        // The controller is kept so that stop() can destroy the service, and so the retry test can
        // read its retryCount, handler and reconnectTask.
        mqtt = AppStart.startMqttService(app);
        // Setup fails if the broker sees no SUBSCRIBE within 10 s of idling.
        assertTrue("no subscription", TestSupport.idleUntil(() -> !subscribed.isEmpty(), 10_000));
        // The client id is made unique with nanoTime, so the publisher never shares a broker
        // session with another client.
        publisher = new MqttClient("tcp://127.0.0.1:1883", "server-" + System.nanoTime(), new MemoryPersistence());
        publisher.connect();
    }

    @After
    public void stop() throws Exception {
        // Teardown runs in reverse: stop listening, close the publisher, destroy the service and
        // the screen, then stop the broker and the server. The null checks cover a setup that
        // failed part way, and the retry test, which sets broker to null.
        EventBus.getDefault().unregister(this);
        if (publisher != null) {
            if (publisher.isConnected()) publisher.disconnect();
            publisher.close();
        }
        if (mqtt != null) mqtt.destroy();
        if (home != null) home.pause().stop().destroy();
        if (broker != null) broker.stopServer();
        server.stop();
        // Restores the computation scheduler replaced in setup, so later tests get real timers
        // again.
        RxJavaPlugins.reset();
    }

    /**
     * Also brings the broker back in the retry test; each new broker gets its own intercept
     * handler that records subscriptions.
     */
    private void startBroker() throws Exception {
        broker = AppStart.startBroker();
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override public String getID() { return "test"; }
            // Session-loop errors are swallowed; only subscriptions are recorded.
            @Override public void onSessionLoopError(Throwable error) { }
            @Override public void onSubscribe(InterceptSubscribeMessage msg) {
                subscribed.add(msg.getClientID() + " " + msg.getTopicFilter());
            }
        });
    }

    /**
     * EventBus calls this for every EventMessage posted while the test is registered.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        posted.add(message);
    }

    /**
     * Names only, so that whole sequences such as [leave_overtime, space_error] can be compared.
     */
    private List<String> events() {
        List<String> names = new java.util.ArrayList<>();
        for (EventMessage m : posted) names.add(m.getEvent());
        return names;
    }

    /**
     * The envelope is built by concatenation, so content must already be a JSON value such as {}
     * or a prepared offer. The publish uses QoS 0 without retain, so only a client connected at
     * that moment receives it. The exact payload is returned for comparison with EventBus extras.
     */
    private String publish(String userId, String msgType, String content) throws Exception {
        String payload = "{\"msgType\":\"" + msgType + "\",\"content\":" + content + "}";
        publisher.publish("iot-topic/app/" + userId, payload.getBytes(StandardCharsets.UTF_8), 0, false);
        return payload;
    }

    /** Publishes a notice to the user and returns the dialog it raises over the top screen. */
    private MessageDialog notice(String msgType, String content) throws Exception {
        // the app raises at most one notice a second (ClickGuard): the notices come a second apart
        long ready = lastNotice + 1100;
        // Polls until 1100 ms have passed since the last dialog: with lastNotice = 10 000 ms,
        // publishing waits until the clock passes 11 100 ms. The 2 s limit is not asserted.
        TestSupport.idleUntil(() -> System.currentTimeMillis() > ready, 2000);
        // The latest dialog is remembered so that a new one can be told apart by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        lastPayload = publish(user.getId(), msgType, content);
        assertTrue(msgType, TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != before, 10_000));
        // Stamped when the dialog shows rather than at publish, so the next wait counts from when
        // the app last raised a notice.
        lastNotice = System.currentTimeMillis();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The app rebroadcasts each notice with msgType as the intent action; the newest broadcast
        // must match it.
        assertEquals(msgType, broadcasts.get(broadcasts.size() - 1).getAction());
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's context wraps the home activity itself, which shows the dialog belongs to
        // the top screen and not to the application.
        assertSame(home.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
        return dialog;
    }

    /**
     * Clicks the given button of the dialog and requires that the click dismissed it.
     */
    private static void confirm(Dialog dialog, int button) {
        TestSupport.click(dialog.findViewById(button));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void spaceNoticesRaiseDialogsOverTheTopScreen() throws Exception {
        // MQTTService.client is static, so here it is the client of the service created in setup.
        assertTrue(MQTTService.client.isConnected());
        // Exactly one subscription, to the wildcard topic covering every user; a repeated
        // subscribe would lengthen the list.
        assertEquals(List.of(MQTTService.client.getClientId() + " iot-topic/app/#"), subscribed);
        // blockingFirst waits for the server's reply, so the plate exists before any notice is
        // handled.
        ApiClient.getInstance().addPlate(TestSupport.parts("carNo", "粤B12345", "type", "小型车", "enginNo", "E12345")).blockingFirst();

        // the booked space is taken: confirming refreshes the orders
        MessageDialog dialog = notice("parking_spaces_lot_occupied", "{}");
        assertEquals(List.of("车位提示", "您预约的车位已有车辆停放，若不是本人停放请更换其他车位", "确定"), TestSupport.texts(dialog));
        confirm(dialog, R.id.btn_confirm1);
        // Only the refresh event, since posted was empty when setup ended.
        assertEquals(List.of("refresh_order"), events());

        // the chosen space is taken, another one offered: confirming books it
        String offer = "{\"previousSpace\":{\"spaceId\":\"3\",\"spaceNum\":\"SMB1-03\",\"parking\":" + CIVIC + "},"
                + "\"lastSpace\":{\"spaceId\":\"10\",\"spaceNum\":\"SMB2-02\",\"parking\":" + CIVIC + "}}";
        dialog = notice("parking_spaces_occupied", offer);
        assertTrue(TestSupport.texts(dialog).contains("市民中心地下停车场,您已选车位SMB1-03已有车辆停放。\n 若不是您本人停放，是否接受更换通停车场SMB2-02车位号？"));
        confirm(dialog, R.id.btn_confirm);
        // Booking goes through the API asynchronously; after the success toast, the server's
        // reservation names the offered space 10 (lastSpace), not the occupied space 3.
        assertTrue(TestSupport.idleUntil(() -> "车位预定成功".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertEquals("10", ApiClient.getInstance().queryReservation(user.getId(), null).blockingFirst().getData().getSpaceId());

        // the car park is full, one nearby offered: confirming navigates there
        offer = "{\"previousSpace\":{\"spaceId\":\"3\",\"spaceNum\":\"SMB1-03\",\"parking\":" + CIVIC + "},"
                + "\"lastSpace\":{\"spaceId\":\"15\",\"spaceNum\":\"HZB1-03\",\"parking\":" + EXPO + "}}";
        dialog = notice("parking_occupied", offer);
        assertTrue(TestSupport.texts(dialog).contains("深圳会展中心停车场,您已选车位SMB1-03已有车辆停放。\n 若不是您本人停放，是否接受更换通停车场HZB1-03车位号？"));
        confirm(dialog, R.id.btn_confirm);
        // Parameters of the last route the navigation page was asked to open: from the previous
        // space's car park to the offered one.
        AmapNaviParams route = AmapNaviPage.getInstance().getLastParams();
        assertEquals("市民中心地下停车场", route.getStart().getName());
        assertEquals("深圳会展中心停车场", route.getEnd().getName());
        // The end latitude is parsed from EXPO's string pointLat and compared within 1e-9.
        assertEquals(22.5362, route.getEnd().getCoordinate().latitude, 1e-9);

        // the booking ran out: the dialog, and an EventBus post carrying the message
        dialog = notice("reserver_overtime", "{\"reservatId\":\"1\"}");
        assertEquals(List.of("车位提示", "预定时间内未进场，已停止预约", "确定"), TestSupport.texts(dialog));
        // The post comes with the dialog, so it is the newest entry; its extra is the whole raw
        // payload, not just the content.
        EventMessage overtime = posted.get(posted.size() - 1);
        assertEquals("reserver_overtime", overtime.getEvent());
        assertEquals(lastPayload, overtime.getExtra());
    }

    @Test
    public void ownerNoticesAndTheFloorMap() throws Exception {
        // a notice to another user reaches the app (it subscribes to all) and is dropped
        publish(user.getId() + "9", "balance_is_not_enough", "{}");

        MessageDialog dialog = notice("leave_overtime", "{\"previousSpace\":{\"spaceId\":\"3\",\"spaceNum\":\"SMB1-03\"}}");
        // Checked only once the later notice's dialog is up, by which time the earlier message has
        // had its turn; no broadcast for it means it was dropped.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> "balance_is_not_enough".equals(i.getAction())));
        assertEquals(List.of("离场超时", "SMB1-03号车位离场超时", "确定"), TestSupport.texts(dialog));
        confirm(dialog, R.id.btn_confirm1);
        assertEquals(List.of("leave_overtime"), events());

        dialog = notice("space_error", "{\"spaceId\":\"3\"}");
        assertEquals(List.of("免单提示", "车位异常免单，本次订单免单", "确定"), TestSupport.texts(dialog));
        confirm(dialog, R.id.btn_confirm1);
        assertEquals(List.of("leave_overtime", "space_error"), events());

        dialog = notice("balance_is_not_enough", "{\"balance\":\"0.00\"}");
        assertTrue(TestSupport.texts(dialog).containsAll(List.of("充值提示", "您当前账户余额不足，请及时充值", "取消", "充值")));
        confirm(dialog, R.id.btn_confirm);
        // Confirming the balance dialog starts the recharge screen; nextStarted must find it among
        // the started activities.
        assertNotNull(TestSupport.nextStarted(RechargeActivity.class));

        // the car is seen at the entrance: an EventBus post only
        String appearance = publish(user.getId(), "appearance", "{\"orderNum\":\"1\"}");
        // Posts so far are leave_overtime, space_error and now appearance, hence index 2. The
        // balance notice posted nothing, and no dialog is waited for here.
        assertTrue(TestSupport.idleUntil(() -> posted.size() == 3, 10_000));
        assertEquals("appearance", posted.get(2).getEvent());
        assertEquals(appearance, posted.get(2).getExtra());

        // the car drives in: the route from the entrance to the space is stored and the floor map opens
        long ready = lastNotice + 1100;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > ready, 2000);
        String entrance = publish(user.getId(), "entranceIo", "{\"parkingIo\":{\"parkingIoId\":\"7\",\"x\":\"1.0\",\"y\":\"2.0\"},"
                + "\"space\":{\"spaceId\":\"10\",\"spaceNum\":\"SMB2-02\",\"areaId\":\"102\",\"abscissa\":\"9.0\",\"ordinate\":\"22.0\",\"spaceType\":\"common\",\"parkingId\":\"1\"}}");
        // The fourth post (entranceIo) shows the message was handled before the started activity
        // is looked for.
        assertTrue(TestSupport.idleUntil(() -> posted.size() == 4, 10_000));
        Intent floorMap = TestSupport.nextStarted(FloorMapWebActivity.class);
        assertEquals("1", floorMap.getStringExtra("parking_id"));
        assertEquals("102", floorMap.getStringExtra("area_id"));
        assertEquals("common", floorMap.getStringExtra("space_type"));
        // Compared as parsed JSON so key order does not matter. The start takes the entrance's
        // parkingIoId as id and its x/y; the end takes the space's spaceId as id and its
        // abscissa/ordinate as x/y.
        assertEquals(JSON.parseObject("{\"startPoint\":{\"x\":\"1.0\",\"y\":\"2.0\",\"id\":\"7\"},\"endPoint\":{\"id\":\"10\",\"x\":\"9.0\",\"y\":\"22.0\"}}"),
                JSON.parseObject(floorMap.getStringExtra("point")));
        // The same point string and the space's area id are kept in ParkingPrefs.
        assertEquals(floorMap.getStringExtra("point"), ParkingPrefs.getPoint());
        assertEquals("102", ParkingPrefs.getAreaId());
        assertEquals("entranceIo", posted.get(3).getEvent());
        assertEquals(entrance, posted.get(3).getExtra());
    }

    /**
     * Counts every connect-failure line in ShadowLog's captured logs since the test began.
     */
    private static long failures() {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("onFailure: mqtt connect fail")).count();
    }

    /** The next retry, 3 s on, finds the broker down. */
    private void retryFails(int retry) {
        // The baseline is taken before time advances, so exactly one more failure is expected.
        long before = failures();
        // Advancing the main looper 3 s runs the scheduled reconnectTask. retryCount is checked at
        // once, but the failure log only after the asynchronous connect attempt ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // retryCount is raised when the retry runs, so the n-th call sees n.
        assertEquals(retry, mqtt.get().retryCount);
        assertTrue("retry " + retry, TestSupport.idleUntil(() -> failures() == before + 1, 10_000));
    }

    @Test
    public void lostConnectionIsRetriedEveryThreeSecondsUpToTwentyTimes() throws Exception {
        MQTTService service = mqtt.get();
        broker.stopServer();
        // Losing the connection schedules reconnectTask on the service's handler; polling gives
        // the service time to notice the loss.
        assertTrue(TestSupport.idleUntil(() -> service.handler.hasCallbacks(service.reconnectTask), 10_000));
        retryFails(1);
        retryFails(2);

        // the broker is back: the next retry connects and subscribes again, and the count starts over
        subscribed.clear();
        startBroker();
        // One more 3 s step runs the pending retry against the new broker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(TestSupport.idleUntil(() -> !subscribed.isEmpty(), 10_000));
        // A successful connect resets retryCount to 0.
        assertEquals(0, service.retryCount);
        assertTrue(MQTTService.client.isConnected());

        // down again: twenty retries, then no more
        broker.stopServer();
        // Set to null so that stop() does not stop this broker a second time.
        broker = null;
        assertTrue(TestSupport.idleUntil(() -> service.handler.hasCallbacks(service.reconnectTask), 10_000));
        for (int retry = 1; retry <= 20; retry++) {
            retryFails(retry);
        }
        // After the twentieth failure nothing is scheduled.
        assertFalse(service.handler.hasCallbacks(service.reconnectTask));
        // A further minute of looper time runs no further attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // 22 = 2 failures from the first outage + 20 from the second, so losing the connection
        // itself logs no such line.
        assertEquals(22, failures());
        assertEquals(20, service.retryCount);
    }
}
