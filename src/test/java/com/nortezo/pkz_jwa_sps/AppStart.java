package com.nortezo.pkz_jwa_sps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.nortezo.pkz_jwa_sps.mqtt.MQTTService;
import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Properties;
import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import standin.ParkingServer;

/**
 * README's start command (not one of the tests): starts the stand-in server and the MQTT broker on this
 * machine, points the app at them, launches the launcher activity under Robolectric and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The MQTT broker, on this machine at the port MQTTService uses. */
    public static Server startBroker() throws Exception {
        Properties p = new Properties();
        p.setProperty(BrokerConstants.HOST_PROPERTY_NAME, "127.0.0.1");
        p.setProperty(BrokerConstants.PORT_PROPERTY_NAME, "1883");
        // The web-socket listener is disabled, and anonymous clients are allowed, so the app's
        // client can connect without credentials.
        p.setProperty(BrokerConstants.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        p.setProperty(BrokerConstants.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        // With persistence off nothing is stored between runs, yet a fresh temporary directory is
        // still given as the data path.
        p.setProperty(BrokerConstants.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        p.setProperty(BrokerConstants.DATA_PATH_PROPERTY_NAME, Files.createTempDirectory("moquette").toString());
        p.setProperty(BrokerConstants.ENABLE_TELEMETRY_NAME, "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(p));
        return broker;
    }

    /**
     * The host's part for the service SLParkingApplication starts (Robolectric only records startService):
     * creates MQTTService, and Paho's MqttService for the binding its MqttAndroidClient makes.
     */
    public static ServiceController<MQTTService> startMqttService(Application app) {
        // This is the start request the application recorded while it was created. It must be read
        // before anything else starts a service.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<MqttService> paho = Robolectric.buildService(MqttService.class).create();
        // Registers Paho's binder under MqttService's component, so the client's bindService call
        // is answered with it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                paho.get().onBind(new Intent(app, MqttService.class)));
        // MQTTService is built from the recorded intent, so it sees the same action and extras,
        // and it is started with flags 0 and start id 1.
        return Robolectric.buildService(MQTTService.class, started).create().startCommand(0, 1);
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("  texts: " + TestSupport.texts(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so only a showing one is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + TestSupport.texts(dialog));
        }
    }

    @Test
    public void start() throws Exception {
        ParkingServer server = TestSupport.startServer();
        Server broker = startBroker();
        System.out.println("server: http://127.0.0.1:" + server.port() + "/  broker: tcp://127.0.0.1:1883");
        try {
            Application app = RuntimeEnvironment.getApplication();
            startMqttService(app);
            // Polls until the broker lists a connected client or 10,000 ms pass.
            TestSupport.idleUntil(() -> !broker.listConnectedClients().isEmpty(), 10_000);
            broker.listConnectedClients().forEach(c -> System.out.println("mqtt: connected " + c.getClientID()));
            // The launcher intent comes from the package manager, and its component's class name
            // is loaded by name below.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            print(splash);
            // A showing dialog after setup is taken to be the policy dialog, and its tv_agree view
            // is clicked.
            Dialog policy = ShadowDialog.getLatestDialog();
            if (policy != null && policy.isShowing()) {
                System.out.println("(agree to the policy)");
                policy.findViewById(R.id.tv_agree).performClick();
            }
            // Runs two seconds of main-looper time, so delayed work such as the splash's
            // navigation can happen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(app).getNextStartedActivity();
            // If the splash started nothing within that time, only the splash is printed.
            if (next != null) {
                print(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
            }
        } finally {
            // Stopping both servers here frees port 1883 and the server's port even when a step
            // above throws.
            broker.stopServer();
            server.stop();
        }
    }
}
