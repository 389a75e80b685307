package com.nortezo.pkz_jwa_sps.mqtt;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import h.a.a.a.a.b_2;
import h.a.a.a.a.h_2;
import h.a.a.a.a.k;
import h.a.a.a.a.m;

import org.eclipse.paho.android.service.MqttAndroidClient;

public class MQTTService extends Service
{
    static MqttAndroidClient client;
    private k options;
    static int maxRetryCount = 20;
    Handler handler = new Handler();
    int retryCount = 0;
    b_2 connectCallback = new ConnectCallback(this);
    Runnable reconnectTask = new ReconnectTask(this);
    h_2 messageListener = new MessageListener(this);

    private void initClient() {
        client = new MqttAndroidClient(this, "tcp://203.0.113.10:1883", "ExampleApp_pad_android" + System.currentTimeMillis());

        client.a(messageListener);
        Logger.debug("init: clientId:ExampleApp_pad_android" + System.currentTimeMillis());
        options = new k();
        options.b(false);
        options.a(10);
        options.b(20);
        options.a(true);
        options.a("MQTT_USERNAME");
        options.a("MQTT_PASSWORD".toCharArray());
        connect();
    }

    final void connect() {
        if (!client.c())
            try {
                client.a(options, null, connectCallback);
            } catch (m e) {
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
                client.b();
                Logger.debug("androidClient is disconnected");
            } catch (m e) {
                e.printStackTrace();
            }
        }
        if (handler != null)
            handler.removeCallbacks(reconnectTask);
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, 1, startId);
    }
}
