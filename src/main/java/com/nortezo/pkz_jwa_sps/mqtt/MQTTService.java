/*
 * Background service that keeps one MQTT connection to the app's server. On creation it builds the
 * client and connect options and starts an asynchronous connect. ConnectCallback reports the
 * outcome, and MessageListener receives messages and lost connections. Both failure paths post
 * ReconnectTask on the handler after 3 s, while retryCount is below maxRetryCount. Destroying the
 * service disconnects the client and cancels any pending reconnect.
 */
package com.nortezo.pkz_jwa_sps.mqtt;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MQTTService extends Service
{
    /**
     * Static, so the callbacks reach the same client through the class; a new service instance
     * replaces it.
     */
    static MqttAndroidClient client;
    private MqttConnectOptions options;
    /**
     * With a limit of 20, at most 20 reconnect attempts follow the first connect before a success
     * resets the count.
     */
    static int maxRetryCount = 20;
    Handler handler = new Handler();
    /**
     * Incremented by ReconnectTask and reset to 0 only by a successful connect.
     */
    int retryCount = 0;
    IMqttActionListener connectCallback = new ConnectCallback(this);
    Runnable reconnectTask = new ReconnectTask(this);
    MqttCallback messageListener = new MessageListener(this);

    private void initClient() {
        // the broker runs on the server whose address the login screen stores (ParkingPrefs ip)
        String ip = ParkingPrefs.getIp();
        String host = ip.isEmpty() ? "203.0.113.10" : ip.split(":")[0];
        // The timestamp suffix gives each client instance a distinct client id.
        client = new MqttAndroidClient(this, "tcp://" + host + ":1883", "ExampleApp_pad_android" + System.currentTimeMillis());

        client.setCallback(messageListener);
        Logger.debug("init: clientId:ExampleApp_pad_android" + System.currentTimeMillis());
        options = new MqttConnectOptions();
        // Automatic reconnect is off because reconnecting is driven by ReconnectTask and its retry
        // limit.
        options.setAutomaticReconnect(false);
        options.setKeepAliveInterval(10);
        options.setConnectionTimeout(20);
        // A clean session keeps no subscriptions on the broker, which is why ConnectCallback
        // subscribes again after every connect.
        options.setCleanSession(true);
        options.setUserName("MQTT_USERNAME");
        options.setPassword("MQTT_PASSWORD".toCharArray());
        connect();
    }

    final void connect() {
        // Skipped while connected, so a stray reconnect task does not open a second connection.
        if (!client.isConnected())
            try {
                client.connect(options, null, connectCallback);
            } catch (MqttException e) {
                e.printStackTrace();
            }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.initClient();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client != null) {
            try {
                client.disconnect();
                Logger.debug("androidClient is disconnected");
            } catch (MqttException e) {
                e.printStackTrace();
            }
            client.unregisterResources();
        }
        // Removes a reconnect that is still queued, so it cannot run after the client has been
        // disconnected.
        if (handler != null)
            handler.removeCallbacks(reconnectTask);
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, 1, startId);
    }
}
