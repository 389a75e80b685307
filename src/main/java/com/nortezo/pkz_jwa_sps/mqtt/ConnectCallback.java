/*
 * Handles the result of the service's asynchronous connect. On success it clears the retry counter
 * and subscribes to the app topic tree. On failure it schedules a delayed reconnect through the
 * service's handler while retries remain.
 */
package com.nortezo.pkz_jwa_sps.mqtt;

import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

class ConnectCallback implements IMqttActionListener {
    final MQTTService service;

    ConnectCallback(MQTTService mqttservice) {
        service = mqttservice;
    }

    @Override
    public void onSuccess(IMqttToken token) {
        Logger.debug("onSuccess: mqtt connect success");
        // A successful connect resets the counter, so a later dropped connection gets the full set
        // of retries again.
        service.retryCount = 0;
        try {
            // The wildcard subscribes, at QoS 0, to every user's topic; MessageListener then keeps
            // only the current user's topic. Because the session is clean, this runs after each
            // successful connect. A subscribe error is only printed.
            MQTTService.client.subscribe("iot-topic/app/#", 0);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IMqttToken token, Throwable throwable) {
        Logger.debug("onFailure: mqtt connect fail" + throwable);
        // a failed attempt is retried like a lost connection, until retryCount reaches the limit
        if (service.retryCount < MQTTService.maxRetryCount)
            service.handler.postDelayed(service.reconnectTask, 3000L);
    }
}
