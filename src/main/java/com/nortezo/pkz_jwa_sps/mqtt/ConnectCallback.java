package com.nortezo.pkz_jwa_sps.mqtt;

import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import h.a.a.a.a.b_2;
import h.a.a.a.a.f_2;
import h.a.a.a.a.m;

class ConnectCallback implements b_2 {
    final MQTTService service;

    ConnectCallback(MQTTService mqttservice) {
        service = mqttservice;
    }

    @Override
    public void a(f_2 token) {
        Logger.debug("onSuccess: mqtt connect success");
        service.retryCount = 0;
        try {
            MQTTService.client.a("iot-topic/app/#", 0);
        } catch (m e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(f_2 token, Throwable throwable) {
        Logger.debug("onFailure: mqtt connect fail" + throwable);
    }
}
