package com.nortezo.pkz_jwa_sps.mqtt;

import android.content.Intent;

import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.EventMessage;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import d.a.a.a_2;
import d.a.a.e_2;

import h.a.a.a.a.d_2;
import h.a.a.a.a.h_2;
import h.a.a.a.a.n;

import org.greenrobot.eventbus.EventBus;

class MessageListener implements h_2 {
    final MQTTService service;

    MessageListener(MQTTService mqttservice) {
        service = mqttservice;
    }

    @Override
    public void a(d_2 token) {
    }

    @Override
    public void a(String s, n message) throws Exception {
        UserInfo userinfo = UserStore.loadUser(service);
        // Only messages on the current user's topic are handled
        if (userinfo != null && StringUtils.isEqual(s, (new StringBuilder()).append("iot-topic/app/").append(userinfo.getId()).toString())) {
            Logger.debug((new StringBuilder()).append("topic: ").append(s).append("\n messageArrived: 接收到的消息").append(message.toString()).toString());
            e_2 json = a_2.b(message.toString());
            String msgType = json.c("msgType");
            String content = json.c("content");
            StringUtils.isEqual(msgType, "parking_space_info");
            if (StringUtils.isEqual(msgType, "parking_spaces_lot_occupied")) {
                Intent intent = new Intent();
                intent.setAction("parking_spaces_lot_occupied");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "parking_occupied")) {
                Intent intent = new Intent();
                intent.setAction("parking_occupied");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "reserver_overtime")) {
                Intent intent = new Intent();
                EventBus.a().a(new EventMessage("reserver_overtime", message.toString()));
                intent.setAction("reserver_overtime");
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "parking_spaces_occupied")) {
                Intent intent = new Intent();
                intent.setAction("parking_spaces_occupied");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "leave_overtime")) {
                Intent intent = new Intent();
                intent.setAction("leave_overtime");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }

            if (StringUtils.isEqual(msgType, "space_error")) {
                Intent intent = new Intent();
                intent.setAction("space_error");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "balance_is_not_enough")) {
                Intent intent = new Intent();
                intent.setAction("balance_is_not_enough");
                intent.putExtra("content", content);
                service.sendBroadcast(intent);
            }
            if (StringUtils.isEqual(msgType, "appearance")) {
                EventBus.a().a(new EventMessage("appearance", message.toString()));
            }
            if (StringUtils.isEqual(msgType, "entranceIo")) {
                String parkingIo = a_2.b(content).c("parkingIo");
                String space = a_2.b(content).c("space");
                if (space != null && parkingIo != null) {
                    ParkingPrefs.setAreaId(a_2.b(space).c("areaId"));
                    e_2 startPoint = new e_2();
                    startPoint.put("x", a_2.b(parkingIo).c("x"));
                    startPoint.put("y", a_2.b(parkingIo).c("y"));
                    startPoint.put("id", a_2.b(parkingIo).c("parkingIoId"));
                    e_2 endPoint = new e_2();
                    endPoint.put("id", a_2.b(space).c("spaceId"));
                    endPoint.put("x", a_2.b(space).c("abscissa"));
                    endPoint.put("y", a_2.b(space).c("ordinate"));
                    e_2 route = new e_2();
                    route.put("startPoint", startPoint);
                    route.put("endPoint", endPoint);
                    ParkingPrefs.setPoint(route.toString());
                    ParkingPrefs.setSpaceType(a_2.b(space).c("spaceType"));
                    Intent intent = new Intent();
                    intent.putExtra("parkingId", a_2.b(space).c("parkingId"));
                    intent.setAction("entranceIo");
                    service.sendBroadcast(intent);
                }
                EventBus.a().a(new EventMessage("entranceIo", message.toString()));
            }
        }
    }

    @Override
    public void a(Throwable throwable) {
        Logger.debug("connectionLost: 失去连接");
        if (service.retryCount < MQTTService.maxRetryCount)
            service.handler.postDelayed(service.reconnectTask, 3000L);
    }
}
