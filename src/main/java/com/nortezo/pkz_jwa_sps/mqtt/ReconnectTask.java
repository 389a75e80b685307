/*
 * Posted after a delay by both failure callbacks, it counts one attempt and then asks the service
 * to connect.
 */
package com.nortezo.pkz_jwa_sps.mqtt;

class ReconnectTask implements Runnable {

    final MQTTService service;

    ReconnectTask(MQTTService mqttservice) {
        service = mqttservice;
    }

    @Override
    public void run() {
        service.retryCount++;
        service.connect();
    }
}
